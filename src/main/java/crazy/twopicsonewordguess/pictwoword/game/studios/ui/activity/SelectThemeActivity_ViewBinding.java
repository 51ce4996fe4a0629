/*
 * Connects SelectThemeActivity's annotated fields to views from its layout. ButterKnife.bind
 * locates this class by name and calls the constructor with the activity and its decor view. Each
 * lookup searches that view tree by id and casts to the declared type; if an id is missing or of
 * the wrong type, the lookup throws an error that quotes the field description.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

import butterknife.internal.Utils;

public class SelectThemeActivity_ViewBinding implements Unbinder {
    /**
     * Assigns all eleven fields in one pass; nothing here sets listeners, so SelectThemeActivity
     * attaches them after binding.
     */
    public SelectThemeActivity_ViewBinding(SelectThemeActivity target, View source) {
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.ll_inner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'll_inner'", LinearLayout.class);
        target.ib_theme_1 = Utils.findRequiredViewAsType(source, R.id.ib_theme_1, "field 'ib_theme_1'", ImageButton.class);
        target.ib_theme_2 = Utils.findRequiredViewAsType(source, R.id.ib_theme_2, "field 'ib_theme_2'", ImageButton.class);
        target.ib_theme_3 = Utils.findRequiredViewAsType(source, R.id.ib_theme_3, "field 'ib_theme_3'", ImageButton.class);
        target.ib_theme_4 = Utils.findRequiredViewAsType(source, R.id.ib_theme_4, "field 'ib_theme_4'", ImageButton.class);
        target.ib_selected_1 = Utils.findRequiredViewAsType(source, R.id.ib_selected_1, "field 'ib_selected_1'", ImageButton.class);
        target.ib_selected_2 = Utils.findRequiredViewAsType(source, R.id.ib_selected_2, "field 'ib_selected_2'", ImageButton.class);
        target.ib_selected_3 = Utils.findRequiredViewAsType(source, R.id.ib_selected_3, "field 'ib_selected_3'", ImageButton.class);
        target.ib_selected_4 = Utils.findRequiredViewAsType(source, R.id.ib_selected_4, "field 'ib_selected_4'", ImageButton.class);
    }

    /**
     * Leaves the fields pointing at their views, since no reference is cleared here.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
