/*
 * Drives the home screen StartActivity under Robolectric and checks the intents its controls
 * start, taking them one at a time from the activity's started-activity queue through next. One
 * test covers the changing banner, share and rate from both buttons and menu, and the store dialog
 * shown on back. One checks that token registration writes a single line to tokens.txt over two
 * starts. One follows BackActivity's more-apps list through a fresh load, a cached reopen and a
 * failed refresh, then the privacy WebView; the files served and the logs read back all live under
 * StubNetwork.DATA.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.BackActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.StartActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.WebActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.gcm_notification.PreferencesUtils;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.util.Glob;

/**
 * Home (banner, share, rate, store dialog, menu), token registration and more apps (with the
 * privacy page), each driven from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void bannerShareRateStoreDialogAndMenu() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        ImageView banner = home.findViewById(R.id.imgAds);
        // Each click opens the link of the banner now shown and moves on to the next image: click
        // 0 opens banneradslinks[0] and then shows bannerads[1]; click 1 opens banneradslinks[1]
        // and shows bannerads[2].
        for (int i = 0; i < 2; i++) {
            banner.performClick();
            assertEquals(Constants.banneradslinks[i], next(home).getDataString());
            assertEquals(Constants.bannerads[i + 1], shadowOf(banner.getDrawable()).getCreatedFromResId());
        }
        // A fresh StartActivity still shows bannerads[2], so the banner position reached by the
        // two clicks outlives the activity instance.
        home = Robolectric.buildActivity(StartActivity.class).setup().get();
        banner = home.findViewById(R.id.imgAds);
        assertEquals(Constants.bannerads[2], shadowOf(banner.getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.ShareApp).performClick();
        assertShare(next(home), home);
        home.findViewById(R.id.RateApp).performClick();
        // The Rate button opens the Play Store web address, while the menu's rate item below uses
        // the market: scheme for the same package.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), next(home).getDataString());
        shadowOf(home).clickMenuItem(R.id.share);
        assertShare(next(home), home);
        shadowOf(home).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=" + home.getPackageName(), next(home).getDataString());

        // Back does not finish at once; it shows the store dialog, fetched here as the latest
        // dialog.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs pending main-thread work so the dialog's RecyclerView has laid out its cells before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = dialog.findViewById(R.id.recappstore);
        // Every entry of Constants.appname must be laid out as a cell, in order, and each cell
        // opens the matching playlink.
        assertEquals(Constants.appname.length, grid.getChildCount());
        for (int i = 0; i < Constants.appname.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(Constants.appname[i], ((TextView) cell.findViewById(R.id.txtitemname)).getText().toString());
            cell.performClick();
            assertEquals(Constants.playlink[i], next(home).getDataString());
        }
        dialog.findViewById(R.id.exitbtn).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tokenIsRegisteredOnFirstStartOnly() throws Exception {
        StubNetwork.start();
        // Lets AsyncTasks queued by earlier activities finish before tokens.txt is deleted, so a
        // late registration cannot add a line after the delete and spoil the count.
        drainAsyncTasks();
        File tokens = new File(StubNetwork.DATA, "backend/tokens.txt");
        tokens.delete();
        Robolectric.buildActivity(StartActivity.class).setup();
        // Registration runs in the background, so the test polls until exactly one line has been
        // written.
        StubNetwork.await(() -> lines(tokens).size() == 1);
        String line = lines(tokens).get(0);
        assertTrue(line, line.contains("app_name=" + RuntimeEnvironment.getApplication().getString(R.string.app_name)) && line.matches(".*token=\\S+.*"));

        // A second start, with its background work drained, must add no line: the token is
        // registered on the first start only.
        Robolectric.buildActivity(StartActivity.class).setup();
        drainAsyncTasks();
        assertEquals(1, lines(tokens).size());
    }

    @Test
    public void moreAppsListCachedAndOpenedAndPrivacyPage() throws Exception {
        StubNetwork.start();
        StubNetwork.put("backend/apps/" + Glob.appID + ".txt",
                "App One|https://backend.example/apps/one|one.png\nApp Two|https://backend.example/apps/two|two.png\n"
                        .getBytes(StandardCharsets.UTF_8));
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/small_icon.png"));
        StubNetwork.put("backend/icons/one.png", png);
        StubNetwork.put("backend/icons/two.png", png);
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.more);
        Intent more = next(home);
        // Counts /exit_7/ requests before BackActivity opens, so the asserts below measure only
        // the requests this screen makes.
        int requests = exitRequests();

        BackActivity back = Robolectric.buildActivity(BackActivity.class, more).setup().get();
        GridView grid = back.findViewById(R.id.gvAppList);
        StubNetwork.await(() -> grid.getAdapter() != null);
        assertEquals(requests + 1, exitRequests());
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("App Two", ((TextView) cell.findViewById(R.id.txtname)).getText().toString());
        ImageView icon = cell.findViewById(R.id.imglogo);
        StubNetwork.await(() -> icon.getDrawable() != null);
        grid.performItemClick(cell, 1, 1);
        assertEquals("https://backend.example/apps/two", next(back).getDataString());
        back.findViewById(R.id.btnNo).performClick();
        assertEquals(StartActivity.class.getName(), next(back).getComponent().getClassName());

        // Within six hours the cached list shows at once, with no request.
        back = Robolectric.buildActivity(BackActivity.class, more).setup().get();
        GridView cached = back.findViewById(R.id.gvAppList);
        assertEquals(2, cached.getAdapter().getCount());
        // The count is unchanged, so the cached list was shown without a request.
        assertEquals(requests + 1, exitRequests());
        back.findViewById(R.id.btnYes).performClick();
        assertTrue(back.isFinishing());

        // After six hours a refresh that fails (backend down) still shows the cached list.
        Calendar sevenHoursAgo = Calendar.getInstance();
        // Seven hours puts the stored fetch time past the six-hour limit, so the next open tries
        // to refresh.
        sevenHoursAgo.add(Calendar.HOUR_OF_DAY, -7);
        PreferencesUtils.getInstance(home).setPrefString("time_of_get_app_EXIT",
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(sevenHoursAgo.getTime()));
        // Stops the running StubServer so the refresh request fails; the finally block starts it
        // again for the rest of this test and for later tests.
        StubServer.start(StubNetwork.DATA).stop();
        try {
            GridView stale = Robolectric.buildActivity(BackActivity.class, more).setup().get().findViewById(R.id.gvAppList);
            StubNetwork.await(() -> stale.getAdapter() != null);
            assertEquals(2, stale.getAdapter().getCount());
        } finally {
            StubNetwork.start();
        }

        shadowOf(home).clickMenuItem(R.id.privacy_policy);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next(home)).setup().get();
        WebView page = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(Glob.privacy_link, shadowOf(page).getLastLoadedUrl());
        // A mail link with no mail app installed leaves the page open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes starting an intent that no activity resolves throw, as for
        // this mailto link with no mail app installed; the client still returns true, so the
        // WebView does not navigate and the privacy page stays.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:privacy@backend.example"));
    }

    /**
     * Pops the oldest intent this activity started that no call has read yet, or null if none;
     * each call consumes one, so asserts must follow the clicks in order.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertShare(Intent chooser, StartActivity home) {
        // Share goes through a chooser, so the ACTION_SEND intent is read from its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + home.getPackageName()));
    }

    /** Waits until every AsyncTask queued so far (they run one after another) has finished. */
    private static void drainAsyncTasks() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // SERIAL_EXECUTOR runs tasks one at a time in queue order, so this marker runs only after
        // every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        StubNetwork.await(done::get);
    }

    private static int exitRequests() throws Exception {
        int n = 0;
        for (String line : lines(new File(StubNetwork.DATA, "backend/requests.txt"))) {
            n += line.startsWith("/exit_7/") ? 1 : 0;
        }
        return n;
    }

    private static List<String> lines(File file) throws Exception {
        // An absent file reads as an empty list instead of throwing, so counts taken before
        // anything was written come out as zero.
        return file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>();
    }
}
