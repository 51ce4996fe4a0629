/*
 * One looping MediaPlayer lives from onCreate to onDestroy. Playback starts only through play,
 * which every start command and every true broadcast calls. play checks both the music preference
 * and whether the player is already playing, so repeated starts never restart the track. The
 * receiver is on LocalBroadcastManager, so only broadcasts sent within this app reach it.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

/**
 * Loops the background music while "KeyMusicBg" is on. The local "ServiceAction" broadcast pauses
 * it (false) and resumes it (true).
 */
public class BackgroundSoundService extends Service {
    public MediaPlayer player;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("ServiceIsPlayMusic", false)) {
                play();
            } else if (player.isPlaying()) {
                player.pause();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = MediaPlayer.create(this, R.raw.bg_music);
        player.setLooping(true);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("ServiceAction"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        play();
        // START_STICKY has the system recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent. This method never reads the intent.
        return START_STICKY;
    }

    public void play() {
        if (getSharedPreferences("PrefMusicKey", MODE_PRIVATE).getBoolean("KeyMusicBg", true) && !player.isPlaying()) {
            player.start();
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        player.release();
        super.onDestroy();
    }
}
