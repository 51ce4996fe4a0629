/*
 * Posts a daily-coin reminder each time the service is started; tapping it opens
 * SplashMainActivity. onStartCommand makes sure the notification channel exists on API 26 and
 * later, then builds the notification and posts it under a fixed id. The service cannot be bound
 * and does no other work.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.SplashMainActivity;

import androidx.core.app.NotificationCompat;

public class MyAlarmService extends Service {
    public NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("ForegroundServiceChannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager = getSystemService(NotificationManager.class);
            // From API 26 the channel's sound overrides the builder's defaults, so these reminders
            // are silent unless MyReceiver created this channel id first, in which case the
            // channel keeps its default sound.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }




        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "ForegroundServiceChannel");
        Intent launchIntent = new Intent(getApplicationContext(), SplashMainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across starts and
        // updates it.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.icon128);
        builder.setContentTitle("Welcome Back!");
        builder.setContentIntent(pendingIntent);
        builder.setContentText("Your daily Coin is ready.");
        // This replaces the DEFAULT_SOUND set earlier with sound plus lights, which also sets
        // Notification.FLAG_SHOW_LIGHTS.
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        // Id 0 is reused on every start, so each reminder replaces the last one instead of
        // stacking.
        notificationManager.notify(0, builder.build());

        // Returns the default start mode of Service; the service does not stop itself after
        // posting.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
