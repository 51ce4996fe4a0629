package crazy.twopicsonewordguess.pictwoword.game.studios.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import z.i_2;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Used as the notification id, then incremented after posting.
     */
    public int notificationCount = 0;
    @Override
    public void onReceive(Context context, Intent arg1) {

        long timestamp=System.currentTimeMillis();
        NotificationManager notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent launchNotifiactionIntent = new Intent(context, StartActivity.class);
        // If StartActivity is already in the task, the activities above it are closed instead of a
        // new copy being stacked.
        launchNotifiactionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                launchNotifiactionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri notisound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Shares the channel id that MyAlarmService creates.
        i_2 builder = new i_2(context, "ForegroundServiceChannel");
        builder.o.icon = R.drawable.icon128;
        builder.e("Welcome!");
        builder.d("Your daily Coin is ready.");
        Notification notification = builder.o;
        notification.sound = notisound;
        // -1 is Notification.STREAM_DEFAULT, leaving the stream unset.
        notification.audioStreamType = -1;

        // AudioAttributes exist only from API 21.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
        }

        builder.c(true);
        Notification notification1 = builder.o;
        notification1.when = timestamp;
        builder.g = pendingIntent;
        // Entries alternate off and on in milliseconds: wait 1 s, vibrate 1 s, wait 1 s, vibrate 1
        // s, wait 1 s.
        long[] pattern = {1000,1000,1000,1000,1000};
        notification1.vibrate = pattern;
        notificationManager.notify(notificationCount,builder.a());
        notificationCount++;
    }


}
