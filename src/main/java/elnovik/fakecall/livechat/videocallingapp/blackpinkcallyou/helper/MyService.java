/*
 * Unbound started service whose only work is cleanup when the user removes the app's task. It
 * releases playback, resets the shared state in Constants, closes the task's activities and stops
 * itself.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class MyService extends Service {
    /**
     * A fresh MusicService instance is enough for releasePlayer, which works on static fields
     * shared with the playing instance.
     */
    MusicService musicService = new MusicService();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public static NotificationManager notificationManager;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("ACTIVITY", "Service Started");
        // With START_NOT_STICKY, a killed service is not recreated until something starts it
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ACTIVITY", "Service Destroyed");



    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ACTIVITY", "END");
        if (Constants.positions >= 0) {
            musicService.releasePlayer();
        }
        Constants.array = null;
        Constants.direct = null;
        Constants.server = null;
        Constants.positions = -1;
        Constants.name = null;
        Constants.titlearray = null;
        Constants.isSelected = false;
        Constants.isPlaying = false;
        Constants.sameplaying = false;
        musicService.finishAffinity();
        stopSelf();
    }
}
