/*
 * Assigns StartActivity's three image fields from the decor view passed to ButterKnife.bind,
 * finding each by id and casting it to ImageView. A missing id or wrong type fails with an error
 * naming the field.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

import butterknife.internal.Utils;

public class StartActivity_ViewBinding implements Unbinder {
    public StartActivity_ViewBinding(StartActivity target, View source) {
        target.iv_animated_gif = Utils.findRequiredViewAsType(source, R.id.iv_animated_gif, "field 'iv_animated_gif'", ImageView.class);
        target.iv_play_gif = Utils.findRequiredViewAsType(source, R.id.iv_play_gif, "field 'iv_play_gif'", ImageView.class);
        target.iv_loading_gif = Utils.findRequiredViewAsType(source, R.id.iv_loading_gif, "field 'iv_loading_gif'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
