/*
 * Two overrides share one field of SplashMainActivity. a stores the ad object it is given in
 * activity.interstitialAd and hands c an anonymous l3.c_2, and b sets that field back to null.
 * Splash code that checks the field therefore sees only the latest result.
 */
package ads;

import android.content.Intent;

import crazy.twopicsonewordguess.pictwoword.game.studios.SplashMainActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

/**
 * Keeps a loaded interstitial in the splash's interstitialAd. When that ad is dismissed it opens
 * StartActivity and finishes the splash, as the no-ad branch does.
 */
public class SplashAdLoadCallback extends l3.b_2 {
    private final SplashMainActivity activity;

    public SplashAdLoadCallback(SplashMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l3.a_2 ad) {
        activity.interstitialAd = ad;
        ad.c(new l3.c_2() {
            @Override
            public void a() {
                activity.startActivity(new Intent(activity.getApplicationContext(), StartActivity.class));
                activity.finish();
                // Runs after finish, so the fade animates the switch from the closing splash to
                // StartActivity.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    @Override
    public void b() {
        activity.interstitialAd = null;
    }
}
