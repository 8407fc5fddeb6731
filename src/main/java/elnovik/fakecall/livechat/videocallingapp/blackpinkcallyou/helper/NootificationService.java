/*
 * Each start registers a daily RTC_WAKEUP broadcast to AlarmReceiver through AlarmManager, then
 * behaves by API level. On API 26+ it posts a minimum-priority foreground notification, marks
 * stoppedItself and stops at once, so onDestroy does not restart it. Below 26 it keeps running as
 * a sticky service. Task removal restarts it on every API level.
 */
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
 * Schedules a daily broadcast to AlarmReceiver and starts itself again when it is destroyed (unless
 * it stopped itself) or its task is removed.
 */
public class NootificationService extends Service {

    /**
     * Per-instance flag: false in each new instance and set only just before stopSelf.
     */
    private boolean stoppedItself;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        final AlarmManager alarmManager = (AlarmManager)
                getSystemService(ALARM_SERVICE);

        // Targets 00:01:00 today, or tomorrow if that time has passed, and then every 24 hours.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);
        // Example: started at 09:30, today's 00:01:00 has passed, so the first alarm is tomorrow
        // at 00:01; started at 00:00:30, it fires today. Milliseconds keep their current value.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        final Intent alarmIntent = new Intent(getApplicationContext(),
                AlarmReceiver.class);
        // Request code 100 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every start,
        // so setRepeating replaces the earlier alarm instead of adding another.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // On API 19 and later, repeating alarms are inexact, so delivery may drift from 00:01.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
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
            // A service launched with startForegroundService must call startForeground; calling it
            // before stopSelf meets that requirement even though the service stops at once.
            startForeground(2, notification);
            stoppedItself = true;
            stopSelf();
        }
        // Below API 26 the system recreates the service after killing it; on 26+ stopSelf has
        // already been requested by this point.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Unlike onDestroy, this ignores stoppedItself, so removing the task always starts a new
        // instance.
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
        // answers with startForeground. Not after its own stopSelf, which would start it endlessly.
        if (stoppedItself) {
            return;
        }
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
