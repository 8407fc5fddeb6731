package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.util.Calendar;

/**
 * Schedules a daily broadcast to AlarmReceiver and starts itself again when it is destroyed or its
 * task is removed.
 */
public class NootificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        final AlarmManager alarmManager = (AlarmManager)
                getSystemService(ALARM_SERVICE);

        // Targets 00:01:00 today. If that time has passed, the first alarm fires at once and then
        // every 24 hours.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);

        final Intent alarmIntent = new Intent(getApplicationContext(),
                AlarmReceiver.class);
        int pendingFlags;
        pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each start
        // replaces the same alarm rather than adding another.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                100, alarmIntent, pendingFlags);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), 1000 * 60 * 60 * 24, pendingIntent);
        // On API 26+ a service started with startForegroundService must call startForeground soon.
        // It posts a minimal notification on a min-importance channel with no vibration, then
        // stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel chan = null;
            chan = new NotificationChannel("my_channel_01", "Ludo",
                    NotificationManager.IMPORTANCE_MIN);
            long[] vibrate = {0};
            chan.setVibrationPattern(vibrate);
            chan.enableVibration(false);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
            long[] d = {0, 0, 0, 0};
            NotificationCompat.Builder notificationbuilder =
                    new NotificationCompat.Builder(this, "my_channel_01")
                            .setPriority(NotificationCompat.PRIORITY_MIN)
                            .setContentTitle("Ludo")
                            .setContentText("To disable notification go to settings and click on hide notification")
                            .setAutoCancel(true);
            Notification notification = notificationbuilder.build();
            startForeground(2, notification);
            stopSelf();
        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getApplicationContext().startForegroundService(new Intent(getApplicationContext(), NootificationService.class));
        } else {
            getApplicationContext().startService(new Intent(getApplicationContext(), NootificationService.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("TAG", "ON Destroy");
        // Starts the service again, using startForegroundService on API 26+, which onStartCommand
        // answers with startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getApplicationContext().startForegroundService(new Intent(getApplicationContext(), NootificationService.class));
        } else {
            getApplicationContext().startService(new Intent(getApplicationContext(), NootificationService.class));
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
