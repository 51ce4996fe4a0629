package crazy.twopicsonewordguess.pictwoword.game.studios;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import z1.a_2;

public class SplashMainActivity_ViewBinding implements Unbinder {

    /**
     * Fills target.videoView from source by the id R.id.videoView, typed as VideoView.
     */
    public SplashMainActivity_ViewBinding(SplashMainActivity target, View source) {

        target.videoView = a_2.a(source, R.id.videoView, "field 'videoView'", VideoView.class);

    }




}
