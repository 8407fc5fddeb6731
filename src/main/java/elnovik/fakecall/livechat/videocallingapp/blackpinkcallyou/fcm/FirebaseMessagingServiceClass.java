/*
 * Turns Firebase Cloud Messaging data messages into a single big-picture notification.
 * onMessageReceived copies the payload into static fields, and handleMessageData decides what
 * happens next. Without an appurl it posts a logo-only notification at once. With an appurl it
 * posts work to the main thread, where the icon and then the big picture load through two chained
 * Picasso targets that read those static fields and call showNotification. Every post reuses one
 * notification id, so a newer message replaces the one already shown.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.SplashActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.SharedPrefHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class FirebaseMessagingServiceClass extends FirebaseMessagingService {

    /**
     * Static, so the Picasso callbacks, which run later on the main thread, read whatever payload
     * was stored most recently. A second message arriving mid-load overwrites the values the first
     * one will display.
     */
    public static String title;
    public static String msg;
    public static String image, appurl, iconimage;
    PendingIntent pendingIntent;
    /**
     * Static bitmaps; bitmap and bmp end up holding the app logo, urlBitmap the result of a direct
     * download, and iconBitmap the icon handed from iconTarget to imageTarget.
     */
    public static Bitmap bmp, bitmap, bmp1, urlBitmap, iconBitmap;
    SharedPreferences prefs;
    SharedPrefHelper prefHelper;

    @Override
    public void onNewToken(@NonNull String token) {
        // Each new token subscribes the install to the "all" topic, so messages sent to that topic
        // reach it.
        super.onNewToken(token);
        FirebaseInstanceId.getInstance().getToken();
        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A fresh SharedPrefHelper is built per message; prefs is assigned but not read in this
        // class.
        prefs = getSharedPreferences("audiobook_prefs",
                MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);
        Log.e("TAG", "getNotification " + remoteMessage.getNotification());
        Log.d("TAG", "getNotification " + remoteMessage.getNotification());
        Log.i("TAG", "getNotification " + remoteMessage.getNotification());
        Log.e("TAG", "Remote message " + remoteMessage.getData().get("image"));
        Log.d("TAG", "Remote message " + remoteMessage.getData().get("image"));
        Log.i("TAG", "Remote message " + remoteMessage.getData().get("image"));
        // Only a non-empty data map reaches handleMessageData, which is the one path here that
        // leads to showNotification; a message with only a notification part shows nothing from
        // this code.
        if (remoteMessage.getData().size() > 0) {
            handleMessageData(remoteMessage);
            Log.e("TAG", "Remote message is not null" + remoteMessage.getData());
            Log.d("TAG", "Remote message is not null" + remoteMessage.getData());
            Log.i("TAG", "Remote message is not null" + remoteMessage.getData());
            title = remoteMessage.getData().get("title");
            msg = remoteMessage.getData().get("msg");
            image = remoteMessage.getData().get("image");
            appurl = remoteMessage.getData().get("appurl");
        }

        if (remoteMessage.getNotification() != null) {
            Log.e("TAG", "getNotification is not null" + remoteMessage.getNotification());
            Log.d("TAG", "getNotification is not null" + remoteMessage.getNotification());
            Log.i("TAG", "getNotification is not null" + remoteMessage.getNotification());
            // Even when a notification part is present, the fields are filled from the data map,
            // not from the notification's own title or body.
            title = remoteMessage.getData().get("title");
            msg = remoteMessage.getData().get("msg");
            image = remoteMessage.getData().get("image");
            appurl = remoteMessage.getData().get("appurl");
        }

        Log.e("TAG", "appurl" + appurl);
        // The link and picture address are persisted only when the message carried an appurl;
        // image may be null and is stored as is.
        if (appurl != null) {
            prefHelper.setString("appurl", appurl);
            prefHelper.setString("image", image);
        }

        bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_logo)).getBitmap();
        bmp = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_logo)).getBitmap();
        Log.e("TAG", "bmp vlae" + bmp1);
        Log.d("TAG", "bmp vlae" + bmp1);
        Log.i("TAG", "bmp vlae" + bmp1);

        Log.e("TAG", "getBitmapfromUrl" + getBitmapfromUrl(image));
        Log.d("TAG", "getBitmapfromUrl" + getBitmapfromUrl(image));
        Log.i("TAG", "getBitmapfromUrl" + getBitmapfromUrl(image));

        // Downloads synchronously on the calling thread; getBitmapfromUrl yields null for a null,
        // malformed or unreachable address, so urlBitmap may be null.
        urlBitmap = getBitmapfromUrl(image);
    }

    // Receives the icon, then loads the big picture into imageTarget
    Target iconTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            iconBitmap = bitmap;
            // The big picture loads only after the icon arrives, so both bitmaps are ready when
            // the notification is built. Without a picture address the logo takes its place.
            if (TextUtils.isEmpty(image)) {
                imageTarget.onBitmapFailed(null, null);
            } else {
                Picasso.get().load(image).into(imageTarget);
            }
        }

        // If either load fails, the app logo takes the failed image's place.
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            onBitmapLoaded(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_logo)).getBitmap(), null);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    // Receives the big picture and posts the notification
    Target imageTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Uses the static title, msg and appurl, so the text shown is from the latest message
            // stored, not necessarily the one that started this load.
            showNotification(title, msg, bitmap, iconBitmap, appurl);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // A failed picture still yields a notification, with the logo as the big picture and
            // whatever icon iconTarget stored.
            showNotification(title, msg, ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_logo)).getBitmap(), iconBitmap, appurl);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * Rereads the data map into the static fields, including iconimage, which only this method
     * sets.
     */
    private void handleMessageData(RemoteMessage remoteMessage) {

        Map<String, String> params = remoteMessage.getData();
        title = params.get("title");
        msg = params.get("msg");
        image = params.get("image");
        iconimage = params.get("iconimage");
        appurl = params.get("appurl");

        // A null appurl takes the immediate logo-only branch; an empty but non-null appurl still
        // runs the image chain, and showNotification later treats it as no link.
        if (appurl != null) {
            // Picasso's into(Target) must be called on the main thread, hence the post to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(iconimage)) {
                        // Calling the failure callback directly substitutes the logo and still
                        // moves on to the picture load, so the chain never stops at the icon.
                        iconTarget.onBitmapFailed(null, null);
                    } else {
                        Picasso.get().load(iconimage).into(iconTarget);
                    }
                }
            });
        } else {
            bmp = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_logo)).getBitmap();
            // Passing "" makes showNotification open SplashActivity rather than a link.
            showNotification(title, msg, bmp, bmp, "");
        }

    }

    private void showNotification(String title, String msg, Bitmap bitmap, Bitmap icon, String appurl) {
        // Channels exist only from Android O on; the channel is recreated on every post, which for
        // an existing id leaves its settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        Intent intent;
        // A non-empty appurl opens that URI with ACTION_VIEW; otherwise the tap launches
        // SplashActivity with the title as an extra.
        if (appurl != null && !(appurl.isEmpty())) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(appurl));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("title", title);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means each post replaces the extras of the
        // previous pending intent; FLAG_ONE_SHOT lets it fire only once.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Log.e("TAG", "image bitmap" + bitmap);
        Log.d("TAG", "image bitmap" + bitmap);
        Log.i("TAG", "image bitmap" + bitmap);

        Log.e("TAG", "image url" + icon);
        Log.d("TAG", "image url" + icon);
        Log.i("TAG", "image url" + icon);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id here must match the one created in createNotificationChannel, or the
        // notification is dropped on Android O and later.
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), "BLACKPINK_CHANNEL")
                .setLights(Color.BLUE, 0, 0)
                .setChannelId("BLACKPINK_CHANNEL")
                .setColor(getResources().getColor(R.color.colorAccent))
                .setSmallIcon(R.drawable.ads_icon)
                .setLargeIcon(icon)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(icon))
                .setContentTitle(title)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setContentInfo(msg)
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The fixed id 1 means a newer notification replaces the one already showing rather
            // than stacking.
            int notificationId = 1;
            notificationManager.notify(notificationId, notification);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // IMPORTANCE_HIGH lets the notification appear as a heads-up banner with sound.
        NotificationChannel notificationChannel = new NotificationChannel("BLACKPINK_CHANNEL", "BLACKPINK_CHANNEL", NotificationManager.IMPORTANCE_HIGH);

        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setDescription("BLACKPINK_CHANNEL");
        notificationChannel.setShowBadge(true);
        // Public visibility shows the full content on the lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Blocking HTTP download and decode; any exception, including a null or malformed address, is
     * caught and turned into a null return.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();

            InputStream input = connection.getInputStream();
            // decodeStream returns null if the bytes are not a decodable image, so callers must
            // handle null even on a successful connection.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            // The connection stays null if the URL could not be built or opened, hence the check
            // before disconnecting.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
