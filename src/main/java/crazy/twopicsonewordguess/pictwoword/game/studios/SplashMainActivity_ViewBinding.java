/*
 * Copies the VideoView with id R.id.videoView from the given root into
 * SplashMainActivity.videoView; findRequiredViewAsType throws if that id is absent or is not a
 * VideoView.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SplashMainActivity_ViewBinding implements Unbinder {

    public SplashMainActivity_ViewBinding(SplashMainActivity target, View source) {

        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);

    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
