/*
 * Posts a daily-coin notification for every broadcast it receives, whatever the intent holds. Each
 * onReceive makes sure the shared channel exists, then builds a notification with the default
 * notification sound, a vibration pattern and a tap action that opens StartActivity. It posts the
 * notification under notificationCount.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import androidx.core.app.NotificationCompat;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Incremented after each post, so ids differ only within one receiver object; a new object
     * starts again at 0, replacing the earlier notification with that id.
     */
    public int notificationCount = 0;
    @Override
    public void onReceive(Context context, Intent intent) {

        long timestamp=System.currentTimeMillis();
        NotificationManager notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("ForegroundServiceChannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent launchNotifiactionIntent = new Intent(context, StartActivity.class);
        // If StartActivity is already in the task, CLEAR_TOP closes the activities above it before
        // showing it.
        launchNotifiactionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                launchNotifiactionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri notisound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Shares the channel id with MyAlarmService; creating it again changes nothing.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ForegroundServiceChannel");
        builder.setSmallIcon(R.drawable.icon128);
        builder.setContentTitle("Welcome!");
        builder.setContentText("Your daily Coin is ready.");
        // Also sets the stream to Notification.STREAM_DEFAULT and, from API 21, notification
        // sonification audio attributes.
        builder.setSound(notisound);

        builder.setAutoCancel(true);
        builder.setWhen(timestamp);
        builder.setContentIntent(pendingIntent);
        // Values are milliseconds, alternating off and on and starting with a wait: 1000 off, 1000
        // on, 1000 off, 1000 on, 1000 off, so two one-second buzzes over five seconds. From API 26
        // the channel's vibration setting applies instead.
        long[] pattern = {1000,1000,1000,1000,1000};
        builder.setVibrate(pattern);
        notificationManager.notify(notificationCount,builder.build());
        notificationCount++;
    }


}
