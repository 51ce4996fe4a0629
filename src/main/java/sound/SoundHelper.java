/*
 * Static helpers for in-game feedback: a local broadcast carrying a play-music flag, short sound
 * effects, a store intent, a long pulse animation and a loading dialog. All four play*Sound
 * methods read the same "KeySoundTap" flag from the "PrefMusicKey" preferences, open the same tap
 * asset and hand it to playSound. playSound creates a fresh MediaPlayer for each call and releases
 * it when playback completes.
 */
package sound;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

import java.io.IOException;
import java.util.Objects;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SoundHelper {
    /**
     * LocalBroadcastManager delivers only inside this app's process; a receiver must register for
     * "ServiceAction" and read the "ServiceIsPlayMusic" boolean.
     */
    public static void sendServiceAction(Context context, boolean isPlayMusic) {
        Intent intent = new Intent("ServiceAction");
        intent.putExtra("ServiceIsPlayMusic", isPlayMusic);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Every call builds its own player, so rapid taps overlap rather than cut each other off; any
     * failure is printed and swallowed.
     */
    public static void playSound(AssetFileDescriptor afd) {
        MediaPlayer mp = new MediaPlayer();
        try {
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = new MediaPlayer();
            }
            // Offset and length pick the sound's slice inside the packed asset file; MediaPlayer
            // allows closing the descriptor once setDataSource returns.
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare() blocks until the data is ready, so the whole call runs synchronously on
            // the caller's thread.
            mp.prepare();
            mp.setVolume(1f, 1f);
            mp.setLooping(false);
            mp.start();
            // The player is released when the sound finishes, which frees it without the caller
            // holding a reference.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playTapSound(Context context) {
        SharedPreferences sounds_prefs = context.getSharedPreferences("PrefMusicKey", Context.MODE_PRIVATE);
        // Sounds play by default when the flag was never saved.
        if (sounds_prefs.getBoolean("KeySoundTap", true)) {
            AssetFileDescriptor descriptor;
            try {
                // openFd needs the asset stored uncompressed; an IOException, such as a missing
                // file, just skips the sound.
                descriptor = context.getAssets().openFd("sound/tap.wav");
                playSound(descriptor);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Same flag, asset and behavior as playTapSound.
     */
    public static void playButtonSound(Context context) {
        SharedPreferences sounds_prefs = context.getSharedPreferences("PrefMusicKey", Context.MODE_PRIVATE);
        if (sounds_prefs.getBoolean("KeySoundTap", true)) {
            AssetFileDescriptor descriptor;
            try {
                descriptor = context.getAssets().openFd("sound/tap.wav");
                playSound(descriptor);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Same flag, asset and behavior as playTapSound.
     */
    public static void playClickSound(Context context) {
        SharedPreferences sounds_prefs = context.getSharedPreferences("PrefMusicKey", Context.MODE_PRIVATE);
        if (sounds_prefs.getBoolean("KeySoundTap", true)) {
            AssetFileDescriptor descriptor;
            try {
                descriptor = context.getAssets().openFd("sound/tap.wav");
                playSound(descriptor);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Same flag, asset and behavior as playTapSound.
     */
    public static void playSelectSound(Context context) {
        SharedPreferences sounds_prefs = context.getSharedPreferences("PrefMusicKey", Context.MODE_PRIVATE);
        if (sounds_prefs.getBoolean("KeySoundTap", true)) {
            AssetFileDescriptor descriptor;
            try {
                descriptor = context.getAssets().openFd("sound/tap.wav");
                playSound(descriptor);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static Intent buildStoreIntent(String base, Context context) {
        Intent storeIntent = new Intent(Intent.ACTION_VIEW);
        // For package "a.b" and base "X", the URI becomes "X?id=a.b".
        storeIntent.setData(Uri.parse(String.format("%s?id=%s", base, context.getPackageName())));
        // NO_HISTORY drops the page from the back stack once left; NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as a separate task each time.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        storeIntent.addFlags(flags);
        return storeIntent;
    }

    public static void startPulseAnimation(View view) {
        // Repeats 1000 times at 1000 ms each, so it runs for about 1000 seconds. Each cycle
        // restarts from the start.
        YoYo.with(Techniques.Pulse).duration(1000).repeat(1000).repeatMode(ValueAnimator.RESTART).playOn(view);
    }

    /**
     * The dialog and its animation view are kept in fields after show so they stay reachable once
     * the method returns.
     */
    public static class LoadingDialog {
        public Dialog dialog;
        public LottieAnimationView loadingLottieView;

        public void show(Context context, boolean cancelable) {
            // The cast needs an Activity context; any other Context throws ClassCastException.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            dialog = new Dialog(context);
            try {
                // getWindow can return null, so the transparent background is best effort and a
                // failure leaves the default.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception ignored) {
            }
            // The no-title feature must be requested before setContentView, which would otherwise
            // throw.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_prograss);
            TextView textView = dialog.findViewById(R.id.progress_text);
            loadingLottieView = dialog.findViewById(R.id.lottieView);

            // The animation is a square a third of the screen width, e.g. 360 by 360 px on a 1080
            // px display.
            loadingLottieView.getLayoutParams().width = width / 3;
            loadingLottieView.getLayoutParams().height = width / 3;
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
            loadingLottieView.playAnimation();
            try {
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                // Width becomes six sevenths of the screen with integer division, e.g. (1080*6)/7
                // = 925 px; height wraps the content.
                dialog.getWindow().setLayout((screenWidth * 6) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception ignored) {
            }
        }
    }
}
