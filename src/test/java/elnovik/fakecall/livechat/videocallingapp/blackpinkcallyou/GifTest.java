package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou;

import static elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.StubNetwork.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.GifActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.ImageDisplay;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.StartActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.Gif;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.retrofit.ApiUtils;

/**
 * Home → GIF grid of a category chip → another chip → full view → save (file and notification
 * opening it) → share → back to home; offline the grid stays hidden. The save notification's
 * channel (the slip) is checked here too: FileProvider caches its root per process, so a second
 * test saving into its own Robolectric folder would fail.
 */
@RunWith(RobolectricTestRunner.class)
public class GifTest {

    @Before
    public void setUp() throws Exception {
        StubNetwork.start();
        StubNetwork.put("gifs/twice dance.gif", gif(1));
        StubNetwork.put("gifs/twice wave.gif", gif(2));
        StubNetwork.put("gifs/exo smile.gif", gif(3));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Android creates the manifest's providers at start, Robolectric only on first use.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".com.squareup.picasso").close();
    }

    @Test
    public void searchViewSaveAndShareGifs() throws Exception {
        // a full view shown once from a drawable must not turn later URL views into drawable ones
        Robolectric.buildActivity(ImageDisplay.class, new Intent().putExtra("image", R.drawable.ic_logo)).setup();
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities(); // the app-open ad's no fill
        home.findViewById(R.id.GifDownload).performClick();
        GifActivity gifs = next(home, GifActivity.class);
        gifs = chip(gifs, "twice", 2);
        gifs = chip(gifs, "exo", 1);

        // The ripple layout hands its click listener to its child, the cell's frame.
        View cell = ((RecyclerView) gifs.findViewById(R.id.recyclerView)).getChildAt(0);
        ((View) cell.findViewById(R.id.image).getParent()).performClick();
        ImageDisplay display = next(gifs, ImageDisplay.class);
        ImageView image = display.findViewById(R.id.iv_image);
        await(() -> image.getDrawable() != null);

        display.findViewById(R.id.fab).performClick();
        NotificationManager notifications = display.getSystemService(NotificationManager.class);
        await(() -> shadowOf(notifications).size() == 1);
        assertArrayEquals(gif(3), Files.readAllBytes(ImageDisplay.downloadedFile.toPath()));
        Notification saved = shadowOf(notifications).getAllNotifications().get(0);
        // Android 8 and later drop a notification whose channel does not exist (the slip).
        assertNotNull(notifications.getNotificationChannel(String.valueOf(saved.getChannelId())));
        Uri opened = shadowOf(saved.contentIntent).getSavedIntent().getData();
        assertEquals(display.getPackageName() + ".provider", opened.getAuthority());
        try (Cursor file = display.getContentResolver().query(opened, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(ImageDisplay.downloadedFile.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }

        display.findViewById(R.id.btnSetWallpaper).performClick();
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(display).getNextStartedActivity()) != null);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(gif(3), Files.readAllBytes(new File(shared.getPath()).toPath()));

        gifs.onBackPressed();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure????", shadowOf(sure).getMessage().toString());
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartActivity.class.getName(),
                shadowOf(gifs).getNextStartedActivity().getComponent().getClassName());

        shadowOf(gifs.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        GifActivity offline = Robolectric.buildActivity(GifActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void searchErrorShowsNoData() throws Exception {
        String base = ApiUtils.GIF_BASE_URL;
        ApiUtils.GIF_BASE_URL = "https://api.tenor.com/v0/"; // answers 404 with an error body
        try {
            Robolectric.buildActivity(GifActivity.class).setup();
            await(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUtils.GIF_BASE_URL = base;
        }
    }

    /**
     * Each cell shows its own GIF: a load still running when garbage is collected, or when the
     * cell is bound anew (here to a GIF that fails), still lands, and only in its own cell.
     */
    @Test
    public void cellsShowTheirOwnLoads() throws Exception {
        StubNetwork.put("gifs/astro one.gif", gif(4));
        StubNetwork.put("gifs/astro two.gif", gif(5));
        StubNetwork.put("gifs/shinee one.gif", gif(6));
        Constants.category_name = "astro";
        RecyclerView grid = bound(Robolectric.buildActivity(GifActivity.class).setup().get(), 2);
        System.gc();
        await(() -> shown(grid, 2));

        Constants.category_name = "shinee";
        GifActivity shinee = Robolectric.buildActivity(GifActivity.class).setup().get();
        RecyclerView cells = bound(shinee, 1);
        shinee.data(new ArrayList<>(Collections.singletonList(new Gson().fromJson(
                "{\"url\":\"https://api.tenor.com/gifs/none.gif\",\"preview\":\"https://api.tenor.com/gifs/none.gif\"}", Gif.class))));
        for (int i = 0; i < 20; i++) {
            shown(cells, 1);
            Thread.sleep(20);
        }
        assertNull(((ImageView) cells.getChildAt(0).findViewById(R.id.image)).getDrawable());
    }

    /** Waits until the grid has laid out count cells, moving the clock on only a little. */
    private static RecyclerView bound(GifActivity activity, int count) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            return grid.getChildCount() == count;
        });
        return grid;
    }

    /** Taps the chip named name and waits until the next screen's grid shows count GIFs of it. */
    private static GifActivity chip(GifActivity from, String name, int count) throws Exception {
        RecyclerView chips = from.findViewById(R.id.recyclerCat);
        for (int i = 0; i < chips.getChildCount(); i++) {
            Button chip = chips.getChildAt(i).findViewById(R.id.et_catname);
            if (chip.getText().toString().equals(name)) {
                chip.performClick();
            }
        }
        GifActivity to = next(from, GifActivity.class);
        RecyclerView grid = to.findViewById(R.id.recyclerView);
        await(() -> shown(grid, count));
        for (Gif gif : to.Items) {
            assertTrue(gif.getUrl(), gif.getUrl().contains("/gifs/" + name));
        }
        return to;
    }

    /** Also moves the clock on: Picasso hands decoded images over in 200 ms batches. */
    private static boolean shown(RecyclerView grid, int count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        if (grid.getChildCount() != count) {
            return false;
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.image)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A 1x1 GIF89a whose one colour has the given red value. */
    private static byte[] gif(int red) {
        return new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) red, 0, 0,
                0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'};
    }
}
