package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.StartActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.MainActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.actvities.CategoryList;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.actvities.DetailScreen;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallmodels.WallPaperModel;

/**
 * Home → wallpaper categories (title and three stub thumbnails each) → a thumbnail's detail
 * screen sets it as the wallpaper; "more" → every JPEG of the category → detail; back → the exit
 * dialog; offline → the no-connection message.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    static final int[] CAT_A = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    static final int[] CAT_B = {Color.CYAN, Color.MAGENTA, Color.WHITE};

    @Test
    public void categoriesOpenDetailAndSetWallpaper() throws Exception {
        StubNetwork.start();
        StubNetwork.put("blackpink-wallpaper/metadata.properties", ("btsandblackpinkCategory=Cat A,Cat B\n"
                + "btsandblackpinkIdentifiers=wall-cat-a,wall-cat-b\n").getBytes("UTF-8"));
        for (int i = 0; i < CAT_A.length; i++) {
            StubNetwork.put("wall-cat-a/a" + i + ".jpg", jpeg(CAT_A[i]));
        }
        for (int i = 0; i < CAT_B.length; i++) {
            StubNetwork.put("wall-cat-b/b" + i + ".jpg", jpeg(CAT_B[i]));
        }

        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.setWallpaprApp).performClick();
        MainActivity walls = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        RecyclerView grid = walls.findViewById(R.id.recwallist);
        // rows: title, three thumbnails, title, three thumbnails (groups in arrival order)
        StubNetwork.await(() -> grid.getChildCount() == 8 && loaded(grid, 1, 2, 3, 5, 6, 7));
        LaunchTest.print(walls);
        assertEquals(new HashSet<>(Arrays.asList("Cat A", "Cat B")),
                new HashSet<>(Arrays.asList(title(grid, 0), title(grid, 4))));
        int groupA = title(grid, 0).equals("Cat A") ? 0 : 4;

        // the second thumbnail of Cat A opens a1.jpg; its button makes it the wallpaper
        grid.getChildAt(groupA + 2).findViewById(R.id.imgwall).performClick();
        DetailScreen detail = detail(shadowOf(walls).getNextStartedActivity(), CAT_A[1]);
        detail.findViewById(R.id.btnSetWallpaper).performClick();
        assertColor(CAT_A[1], shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // "more" lists all four JPEGs of Cat A; the last one opens a3.jpg
        grid.getChildAt(groupA).findViewById(R.id.txtmore).performClick();
        CategoryList category = Robolectric.buildActivity(CategoryList.class, shadowOf(walls).getNextStartedActivity())
                .setup().get();
        RecyclerView list = category.findViewById(R.id.reccatwallist);
        StubNetwork.await(() -> list.getChildCount() > 0 && loaded(list, 0));
        LaunchTest.print(category);
        assertEquals(CAT_A.length, list.getChildCount());
        list.getChildAt(3).findViewById(R.id.imgwall).performClick();
        detail(shadowOf(category).getNextStartedActivity(), CAT_A[3]);

        // back: the interstitial does not fill, then the exit dialog shows
        category.onBackPressed();
        String exit = "Are you sure you want to go back to home page???";
        StubNetwork.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && exit.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // a second visit asks for each category once
        Robolectric.buildActivity(MainActivity.class).setup();
        StubNetwork.await(() -> MainActivity.homelist.size() == 6);
        assertEquals(Arrays.asList("Cat A", "Cat B"), MainActivity.category);

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A category with fewer than three JPEGs adds no group; an item the server fails on (500) is
     * reported, whether it is a category, the category screen's item or the index item itself.
     */
    @Test
    public void shortAndFailingItemsAreReported() throws Exception {
        StubNetwork.start();
        StubNetwork.put("blackpink-wallpaper/metadata.properties", ("btsandblackpinkCategory=Cat A,One,Two,Broken\n"
                + "btsandblackpinkIdentifiers=wall-cat-a,wall-one,wall-two,wall-broken\n").getBytes("UTF-8"));
        for (int i = 0; i < CAT_A.length; i++) {
            StubNetwork.put("wall-cat-a/a" + i + ".jpg", jpeg(CAT_A[i]));
        }
        StubNetwork.put("wall-one/o0.jpg", jpeg(Color.RED));
        StubNetwork.put("wall-two/t0.jpg", jpeg(Color.RED));
        StubNetwork.put("wall-two/t1.jpg", jpeg(Color.RED));
        broken("wall-broken");

        Robolectric.buildActivity(MainActivity.class).setup();
        StubNetwork.await(() -> ShadowToast.showedToast("Server problem try again") && MainActivity.homelist.size() == 3);
        for (int i = 0; i < 25; i++) { // the other answers come in too
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (WallPaperModel model : MainActivity.homelist) {
            assertEquals("Cat A", model.getWallsubject());
        }

        Constants.catname = "Broken";
        Constants.catidentifier = "wall-broken";
        Robolectric.buildActivity(CategoryList.class).setup();
        StubNetwork.await(() -> ShadowToast.showedToast("response.body().getD1() == null Server problem try again"));
        assertTrue(CategoryList.homelist.isEmpty());

        ShadowToast.reset();
        broken("blackpink-wallpaper");
        Robolectric.buildActivity(MainActivity.class).setup();
        StubNetwork.await(() -> ShadowToast.showedToast("Server problem try again"));
    }

    /** Makes the stub server fail with 500 on the metadata of item id (a malformed properties file). */
    private static void broken(String id) throws Exception {
        StubNetwork.put(id + "/metadata.properties", "title=\\u00\n".getBytes("UTF-8"));
    }

    /** Starts DetailScreen with intent and checks that it shows the image of that colour. */
    private static DetailScreen detail(Intent intent, int color) throws Exception {
        DetailScreen detail = Robolectric.buildActivity(DetailScreen.class, intent).setup().get();
        ImageView image = detail.findViewById(R.id.imgWallpaper);
        StubNetwork.await(() -> image.getDrawable() != null);
        assertColor(color, ((BitmapDrawable) image.getDrawable()).getBitmap());
        return detail;
    }

    /**
     * True when the thumbnails at these rows hold a stub image fitted to the view (the placeholder
     * and error image is 48x48). Advances the clock so the grid lays out.
     */
    private static boolean loaded(RecyclerView grid, int... rows) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (int row : rows) {
            ImageView image = grid.getChildAt(row).findViewById(R.id.imgwall);
            if (!(image.getDrawable() instanceof BitmapDrawable)
                    || ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() != image.getWidth()) {
                return false;
            }
        }
        return true;
    }

    private static String title(RecyclerView grid, int row) {
        return ((TextView) grid.getChildAt(row).findViewById(R.id.txtcat)).getText().toString();
    }

    private static void assertColor(int expected, Bitmap bitmap) {
        int actual = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(actual) - Color.red(expected)) < 16
                && Math.abs(Color.green(actual) - Color.green(expected)) < 16
                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 16);
    }

    private static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
