/*
 * Covers the app's two notification paths under Robolectric. The first two tests feed
 * RemoteMessages to FirebaseMessagingServiceClass and wait, through awaitPush, for notification id
 * 1, whose picture and large icon come from URLs under FILES served by StubNetwork, with the app
 * logo used when an image fails or there is no appurl. The third relies on the push having stored
 * appurl and image in SharedPrefHelper: it sets them itself, runs the NootificationService started
 * at app start, fires the daily alarm it schedules and checks notification id 2.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.SplashActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.fcm.FirebaseMessagingServiceClass;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.AlarmReceiver;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.NootificationService;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.SharedPrefHelper;

/**
 * Push and daily reminder: a push becomes a picture notification opening its link (or the splash), and the
 * app's start schedules the daily reminder whose notification opens the stored link.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Files written under backend/files/ are fetched from this base, so FILES + "picture.png"
     * returns the PNG the test put there.
     */
    private static final String FILES = "https://backend.example/files/";
    private static final String LINK = "https://backend.example/app";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by the tests and awaitPush to read posted notifications by id.
     */
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @Test
    public void pushPostsPictureNotificationOpeningItsLinkOrTheSplash() throws Exception {
        StubNetwork.start();
        // The sizes tell the images apart: the picture is 60 pixels wide and the icon 20, so a
        // width of 60 proves which one became the big picture.
        StubNetwork.put("backend/files/picture.png", png(60));
        StubNetwork.put("backend/files/icon.png", png(20));
        // Android creates the manifest's providers at process start; Robolectric on first use.
        app.getContentResolver()
                .acquireContentProviderClient(app.getPackageName() + ".com.squareup.picasso").close();
        FirebaseMessagingServiceClass service =
                Robolectric.buildService(FirebaseMessagingServiceClass.class).create().get();
        // A new token subscribes the app to the "all" topic.
        service.onNewToken("token");
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("all"));

        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "New call")
                .addData("msg", "Answer it").addData("image", FILES + "picture.png")
                .addData("iconimage", FILES + "icon.png").addData("appurl", LINK).build());
        Notification push = awaitPush();
        assertEquals("BLACKPINK_CHANNEL", push.getChannelId());
        assertEquals("New call", push.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Answer it", push.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(60, ((Bitmap) push.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        // Tapping is an ACTION_VIEW on the message's appurl rather than an app screen.
        Intent open = shadowOf(push.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(LINK), open.getData());
        // The push also saves appurl and image, which the daily reminder reads later.
        SharedPrefHelper prefs = new SharedPrefHelper(app);
        assertEquals(LINK, prefs.getString("appurl"));
        assertEquals(FILES + "picture.png", prefs.getString("image"));

        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Hello")
                .addData("msg", "Come back").addData("image", FILES + "picture.png").build());
        // Without appurl the notification is read at once, with no wait for a download, and its
        // picture is the app logo although an image URL was given.
        Notification plain = shadowOf(manager).getNotification(1);
        Bitmap logo = ((BitmapDrawable) app.getDrawable(R.drawable.ic_logo)).getBitmap();
        assertTrue(logo.sameAs((Bitmap) plain.extras.getParcelable(Notification.EXTRA_PICTURE)));
        // Its tap opens the splash, which takes the message title into its static title field.
        Intent splash = shadowOf(plain.contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        assertEquals("Hello", SplashActivity.title);
    }

    @Test
    public void pushWithLinkShowsTheLogoForAnImageThatFails() throws Exception {
        StubNetwork.start();
        StubNetwork.put("backend/files/picture.png", png(60));
        app.getContentResolver()
                .acquireContentProviderClient(app.getPackageName() + ".com.squareup.picasso").close();
        FirebaseMessagingServiceClass service =
                Robolectric.buildService(FirebaseMessagingServiceClass.class).create().get();
        Bitmap logo = ((BitmapDrawable) app.getDrawable(R.drawable.ic_logo)).getBitmap();

        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "New call")
                .addData("image", FILES + "picture.png").addData("iconimage", FILES + "missing.png")
                .addData("appurl", LINK).build());
        Notification push = awaitPush();
        assertEquals(60, ((Bitmap) push.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        // The missing icon only replaces the large icon with the logo; the picture still loads.
        assertTrue(logo.sameAs(((BitmapDrawable) push.getLargeIcon().loadDrawable(app)).getBitmap()));

        // Clearing first keeps awaitPush from returning the previous notification, which also used
        // id 1.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Again")
                .addData("image", FILES + "missing.png").addData("appurl", LINK).build());
        push = awaitPush();
        assertEquals("Again", push.extras.getString(Notification.EXTRA_TITLE));
        // When the picture itself fails, the logo is used in its place.
        assertTrue(logo.sameAs((Bitmap) push.extras.getParcelable(Notification.EXTRA_PICTURE)));
    }

    @Test
    public void appStartSchedulesDailyReminderOpeningStoredLink() throws Exception {
        StubNetwork.start();
        StubNetwork.put("backend/files/picture.png", png(60));
        // Sets the values a push with a link would have stored, since the reminder builds on them.
        new SharedPrefHelper(app).setString("appurl", LINK);
        new SharedPrefHelper(app).setString("image", FILES + "picture.png");

        // The app's start already asked for NootificationService; its intent is taken from the
        // application's queue.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NootificationService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) delivers the intent with no flags and start id 1, which schedules the
        // alarm.
        ServiceController<NootificationService> service =
                Robolectric.buildService(NootificationService.class, started).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Its own stopSelf ends it (the system then destroys it) without starting it again.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // No further start was requested, so the service does not restart itself after stopping.
        assertNull(shadowOf(app).getNextStartedService());
        // Firing the alarm therefore broadcasts to AlarmReceiver.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        alarms.fireAlarm(alarm);
        // Idling runs the receiver's main-thread work, which posts the reminder as id 2, apart
        // from the push's id 1.
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(manager).getNotification(2);
        assertEquals("Lets BlackPink Call", reminder.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(LINK), open.getData());
    }

    private Notification awaitPush() throws Exception {
        StubNetwork.await(() -> {
            // Picasso's dispatcher hands results over after a delay on the looper clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(manager).getNotification(1) != null;
        });
        return shadowOf(manager).getNotification(1);
    }

    /**
     * Builds a blank size-by-size PNG; only its dimensions matter to the asserts.
     */
    private static byte[] png(int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
