/*
 * Posts a notification each time the broadcast arrives. onReceive reads the "image" and "appurl"
 * strings through SharedPrefHelper, downloads the image into the static urlBitmap with
 * getBitmapfromUrl, and wraps a view intent for the app URL in a PendingIntent. It then builds the
 * notification from bundled drawables on the "Blackpink_channel" channel, which
 * createNotificationChannel registers on Android O and later, so the two ids must stay equal.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.MainActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AlarmReceiver extends BroadcastReceiver {

    SharedPrefHelper prefHelper;
    TaskStackBuilder stackBuilder;
    PendingIntent pendingIntent;
    /**
     * Static, so the last downloaded image outlives this receiver instance; it holds null when the
     * download failed.
     */
    private static Bitmap urlBitmap;
    SharedPreferences prefs;
    Bitmap banner;

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = context.getSharedPreferences("audiobook_prefs", Context.MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(context);
        Log.e("TAG", "On Rceive");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel(context);
        }

        Log.e("TAG", "image" + prefHelper.getString("image"));
        // getBitmapfromUrl returns null when "image" is missing, not a URL, unreachable or not an
        // image, and onReceive carries on either way.
        urlBitmap = getBitmapfromUrl(prefHelper.getString("image"));
        Log.e("TAG", "bmp1" + urlBitmap);

        // On JELLY_BEAN and later the tap opens the URL with MainActivity's declared parent stack
        // beneath it; request code 100 with FLAG_UPDATE_CURRENT lets a later alarm update the
        // existing PendingIntent instead of creating another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Intent linkIntent = new Intent(Intent.ACTION_VIEW);
            linkIntent.setData(Uri.parse(prefHelper.getString("appurl")));
            linkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(linkIntent);
            pendingIntent = stackBuilder.getPendingIntent(100, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Intent linkIntent = new Intent(Intent.ACTION_VIEW);
            linkIntent.setData(Uri.parse(prefHelper.getString("appurl")));
            linkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(context, 0, linkIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Creating a channel whose id already exists adds no duplicate, so this second call
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel(context);
        }


        // Both casts require bitmap drawables; a vector or other drawable type would throw
        // ClassCastException.
        banner = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.blackpink_keyboard_banner)).getBitmap();
        Bitmap icon = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_logo)).getBitmap();

        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The vibrate pattern means wait 1000 ms, vibrate 2000, pause 3000, vibrate 4000, and the
        // lights are set with 0 ms on and 0 ms off. On O and later the channel's own settings
        // decide sound, vibration and lights.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Blackpink_channel")
                .setLights(Color.BLUE, 0, 0)
                .setVibrate(new long[]{1000, 2000, 3000, 4000})
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setColor(context.getResources().getColor(R.color.colorAccent))
                .setSmallIcon(R.drawable.ads_icon)
                .setLargeIcon(icon)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(icon)
                        .bigLargeIcon(icon))
                .setContentTitle("Lets BlackPink Call")
                .setContentInfo("Its BlackPink Call")
                .setContentText("Its BlackPink Call")
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Log.e("TAG", "On notify" + nm);

        // Vibrates once for 500 ms, then posts under id 2, so a later alarm replaces the earlier
        // notification instead of adding one.
        if (nm != null) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null)  v.vibrate(500);
            nm.notify(2, builder.build());
        }
    }
    /**
     * Registers a high-importance channel, which can peek on screen, shows full content on the
     * lock screen and adds no launcher badge.
     */
    private void createNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Log.e("TAG", "On createChannel" + notificationManager);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("Blackpink_channel", "Media playback", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setDescription("Media playback controls");
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

    }
    /**
     * Blocking HTTP request whose body BitmapFactory decodes. Any exception, such as a null or
     * malformed URL or an I/O error, is printed and yields null, and a body that is not an image
     * also yields null from decodeStream. The finally block disconnects on every path.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();

            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
