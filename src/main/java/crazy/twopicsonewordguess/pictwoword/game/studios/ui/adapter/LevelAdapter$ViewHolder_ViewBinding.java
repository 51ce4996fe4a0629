/*
 * Copies the level label and key background of an inflated level cell into the holder's public
 * fields; findRequiredViewAsType throws when either view is missing or has another type.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

public class LevelAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LevelAdapter$ViewHolder_ViewBinding(LevelAdapter.ViewHolder target, View source) {
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
