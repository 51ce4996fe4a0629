/*
 * Fills SelectLevelActivity's @BindView fields: ButterKnife.bind(this, decor view) in onCreate
 * reaches this constructor, which looks up each id in the given view, checks its type and assigns
 * the field.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

import butterknife.internal.Utils;

public class SelectLevelActivity_ViewBinding implements Unbinder {
    /**
     * All eight lookups must succeed before onCreate's sizing code runs; a missing id or a wrong
     * widget type fails binding with the quoted field name.
     */
    public SelectLevelActivity_ViewBinding(SelectLevelActivity selectLevelActivity, View view) {
        selectLevelActivity.rv_levels = Utils.findRequiredViewAsType(view, R.id.rv_levels, "field 'rv_levels'", RecyclerView.class);
        selectLevelActivity.ib_back = Utils.findRequiredViewAsType(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        selectLevelActivity.ib_reset = Utils.findRequiredViewAsType(view, R.id.ib_reset, "field 'ib_reset'", ImageButton.class);
        selectLevelActivity.ib_settings = Utils.findRequiredViewAsType(view, R.id.ib_settings, "field 'ib_settings'", ImageButton.class);
        selectLevelActivity.ib_theme = Utils.findRequiredViewAsType(view, R.id.ib_theme, "field 'ib_theme'", ImageButton.class);
        selectLevelActivity.fm_mainLayout = Utils.findRequiredViewAsType(view, R.id.fm_mainLayout, "field 'fm_mainLayout'", FrameLayout.class);
        selectLevelActivity.ll_button_layout = Utils.findRequiredViewAsType(view, R.id.ll_button_layout, "field 'll_button_layout'", LinearLayout.class);
        selectLevelActivity.ad_view_container = Utils.findRequiredViewAsType(view, R.id.ad_view_container, "field 'ad_view_container'", FrameLayout.class);
    }

    /**
     * Fields stay assigned after unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
