/*
 * Plays a splash video while starting the Mobile Ads SDK and requesting an ad, then moves on to
 * StartActivity. onCreate inflates the layout, binds videoView, runs the SDK start under a lock,
 * starts the ad load and plays the raw splash clip. When the clip ends, the completion listener
 * either hands off to interstitialAd or opens StartActivity with a fade. interstitialAd is the
 * only state shared between the load step and the completion step, and onResume restarts the clip
 * each time the activity returns to the foreground.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.internal.client.o1_2;
import com.google.android.gms.ads.internal.client.p1_2;
import com.google.android.gms.internal.ads.pa;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import androidx.appcompat.app.AppCompatActivity;

import h4.hp;
import h4.mp;
import h4.rf;
import h4.rg;

import i3.t_2;

public class SplashMainActivity extends AppCompatActivity {
    @BindView(R.id.videoView)
    public VideoView videoView;
    /**
     * Nothing in this class assigns it, so it stays null unless set from outside; the completion
     * listener reads it to choose its branch.
     */
    public l3.a_2 interstitialAd;

    static {
        // Runs when the class is first loaded, before any call to stringBase or
        // stringCrazyPrivacy; if the library is missing, loading the class fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_main);



        // Must follow setContentView so R.id.videoView exists in the decor view; the generated
        // binder throws if it is missing.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Mobile Ads SDK initialization, on a background or the calling thread
        final ads.SplashInitListener initListener = new ads.SplashInitListener(this);
        p1_2 instance = p1_2.c();
        // Flags d and e are read and written only while holding instance.b, so concurrent callers
        // each see one consistent branch; a caller that finds d set only queues its listener.
        synchronized (instance.b) {
            if (instance.d) {
                p1_2.c().a.add(initListener);
            }
            else {
                if (instance.e) {
                    instance.b();
                } else {
                    // d is set before the work starts, so a later pass that gets this same
                    // instance takes the queuing branch instead of starting again.
                    instance.d = true;
                    p1_2.c().a.add(initListener);
                    try {
                        instance.f(this);
                        instance.c.I1(new o1_2(instance));
                        instance.c.a1(new pa());
                        instance.f.getClass();
                        instance.f.getClass();
                    }
                    catch (RemoteException e) {
                        mp.h("MobileAdsSettingManager initialization failed", e);
                    }
                    rf.c(this);
                    // Work goes to hp.a only when rg.a and the rf.D7 lookup are both true;
                    // otherwise it goes to hp.b when rg.b and the lookup are true, and every other
                    // combination calls e on this thread.
                    if (!((Boolean) rg.a.i()).booleanValue() || !((Boolean) i3.e_2.d.c.a(rf.D7)).booleanValue()) {

                        if (((Boolean) rg.b.i()).booleanValue()) {
                            if (((Boolean) i3.e_2.d.c.a(rf.D7)).booleanValue()) {
                                hp.b.execute(new t_2(instance, this, initListener, 1));
                            }
                            else {
                                mp.b("Initializing on calling thread");
                                instance.e(this, null, initListener);
                            }
                        }
                        else {
                            mp.b("Initializing on calling thread");
                            instance.e(this, null, initListener);
                        }
                    }
                    else {
                        mp.b("Initializing on bg thread");
                        hp.a.execute(new t_2(instance, this, initListener, 0));
                    }

                }
            }
        }
        b3.c_2.a_2 adRequestBuilder = new b3.c_2.a_2();
        b3.c_2 adRequest = new b3.c_2(adRequestBuilder);


        // The result goes to ads.SplashAdLoadCallback, which holds this activity; the video starts
        // as soon as this call returns.
        l3.a_2.a(this, getResources().getString(R.string.full_string_id), adRequest, new ads.SplashAdLoadCallback(this));


        // splash video from the raw resources
        Uri path = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash);
        videoView.setVideoURI(path);
        videoView.start();



        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp)
            {

                // If the clip ends before an ad is set, the app navigates at once; with an ad
                // present this branch neither starts StartActivity nor finishes the splash.
                if (interstitialAd != null) {
                    interstitialAd.d(SplashMainActivity.this);
                } else {

                    startActivity(new Intent(getApplicationContext(), StartActivity.class));
                    // finish drops the splash from the back stack so Back from StartActivity does
                    // not return to it; the fade applies because overridePendingTransition follows
                    // right after.
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                }

            }
        });

    }

    public static native String stringBase();

    public static native String stringCrazyPrivacy();

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume this repeats the start from onCreate; later resumes restart the clip
        // after the activity was in the background.
        if(videoView != null) {
            videoView.start();
        }
    }
}
