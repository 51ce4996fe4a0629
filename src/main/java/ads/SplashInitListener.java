/*
 * Keeps no state: the constructor ignores its activity, and a() has an empty body.
 */
package ads;

import crazy.twopicsonewordguess.pictwoword.game.studios.SplashMainActivity;

/**
 * Told by the ads SDK when its initialisation completes. The splash needs nothing from it.
 */
public class SplashInitListener implements b3.d_2 {
    public SplashInitListener(SplashMainActivity activity) {
    }

    @Override
    public void a() {
    }
}
