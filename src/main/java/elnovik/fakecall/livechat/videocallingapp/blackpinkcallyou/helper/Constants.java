/*
 * Holds app-wide static state and fixed tables shared across screens, plus two small UI helpers.
 * The non-final fields are process-wide mutable values with no synchronization, and they keep
 * their values only while the process lives. The final arrays come in parallel groups whose
 * indexes must line up, and dpToPx and hideKeybord wrap display-metric and input-method calls.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallmodels.WallPaperModel;

public class Constants {

    /**
     * Root of every URL in link, each of which appends "metadata/" and an identifier.
     */
    public static String BASE_URL = "https://archive.org/";
    public static boolean isPlaying;
    public static String path,name,videopath,get,direct,server,from;
    public static String category_name = "BlackPink";
    public static String category_url;
    public static String[] titlearray;
    public static String[] array;
    public static byte[] imgpath;
    /**
     * The wallpaper that the detail screen shows, and the category that the category list shows.
     */
    public static String DetailLink, catname, catidentifier;
    public static WallPaperModel DetailObj;

    /**
     * The store dialog's entries: appname[i] shows imgapp[i] and opens playlink[i].
     */
    public static final String[] appname = {"More App 1", "More App 2", "More App 3"};
    /**
     * Must keep the same length and order as appname and playlink, three entries each, or an index
     * valid in one array is out of range or mismatched in another.
     */
    public static final int[] imgapp = {R.drawable.store_1, R.drawable.store_2, R.drawable.store_3};
    public static final String[] playlink = {
            "https://backend.example/apps/1", "https://backend.example/apps/2", "https://backend.example/apps/3"
    };

    /**
     * The home promo banner: bannerads[bannerpos] is shown and opens banneradslinks[bannerpos].
     */
    public static int bannerpos;
    /**
     * Ten entries, so bannerpos, which starts at 0, must stay within 0 to 9 for both this array
     * and banneradslinks.
     */
    public static final int[] bannerads = {
            R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3, R.drawable.banner_4, R.drawable.banner_5,
            R.drawable.banner_6, R.drawable.banner_7, R.drawable.banner_8, R.drawable.banner_9, R.drawable.banner_10
    };
    /**
     * Same length and order as bannerads, so index 4 pairs banner_5 with promo/5.
     */
    public static final String[] banneradslinks = {
            "https://backend.example/promo/1", "https://backend.example/promo/2", "https://backend.example/promo/3",
            "https://backend.example/promo/4", "https://backend.example/promo/5", "https://backend.example/promo/6",
            "https://backend.example/promo/7", "https://backend.example/promo/8", "https://backend.example/promo/9",
            "https://backend.example/promo/10"
    };


    /**
     * Holds 31 entries in the same order as link: index 0 "BTS ARMY" lines up with .../BTSARMY and
     * index 6 "BlackPink Cege" with .../BlackpinkCege. Adding or removing an entry in only one
     * array shifts every later pair.
     */
    public static  final String[] names = {
            "BTS ARMY","BTS New","BTS Songs","Bang Bang Tan","BTS 2019","BTS Latest","BlackPink Cege","BlackPink 007","Lagu BlackPink","Jennie BlackPink","BlackPink Cover",
            "Blackpink-boombayah","BlackPink 2019","BlackPink","Blackpink 2018","STAY 2019","BlackPinkmp3 2019","BlackPink EP",
            "BlackPink-BOOMBAYAH 2018","BlackPink-BOOMBAYAH 2019","Forever Young","Blackpink latest","Cover Album","KPOP","KPOP-Starship",
            "KPOP DAEBAK","KPOP 2019","KPOP Do1","KPOP Favorites","KPOP Shooty","KPOP Collection"
    };
    public static  final String[] link = {
            "https://archive.org/metadata/BTSARMY","https://archive.org/metadata/example_user1_Bts","https://archive.org/metadata/example_user2_Bts",
            "https://archive.org/metadata/bangbangbangtan.","https://archive.org/metadata/BTSlengkap","https://archive.org/metadata/example_user3_BTS",
            "https://archive.org/metadata/BlackpinkCege","https://archive.org/metadata/007_BP","https://archive.org/metadata/LaguBLACKPINK",
            "https://archive.org/metadata/JennieBlackpink","https://archive.org/metadata/BLACKPINKCover","https://archive.org/metadata/blackpink-boombayah",
            "https://archive.org/metadata/BLACKPINK_201901","https://archive.org/metadata/blackpinkk","https://archive.org/metadata/blackpink_201807",
            "https://archive.org/metadata/02.STAY_201901","https://archive.org/metadata/BLACKPINKmp32_201901","https://archive.org/metadata/blackpinkep",
            "https://archive.org/metadata/BLACKPINKBOOMBAYAH_201811","https://archive.org/metadata/blackpink-boombayah_20190213","https://archive.org/metadata/02.ForeverYoung",
            "https://archive.org/metadata/BLACKPINKmp32019_201901","https://archive.org/metadata/CoverAlbumBP","https://archive.org/metadata/example_user4_KPOP",
            "https://archive.org/metadata/KPOP-Starship","https://archive.org/metadata/KPOPDAEBAK_201901","https://archive.org/metadata/KPOP2019",
            "https://archive.org/metadata/Kpop...Do1","https://archive.org/metadata/KpopFaves","https://archive.org/metadata/07.MagicShop",
            "https://archive.org/metadata/example_user5_KPop"
    };
    public static final String appKey = "YOUR_APP_KEY";
    /**
     * Starts at -1, outside any array index.
     */
    public static int positions = -1;
    public static boolean isSelected = false;
    public static boolean sameplaying = false;
    public static boolean islangchange = false;

    /**
     * Scales dp by the display density and rounds to the nearest pixel: 16 dp at density 2.0 gives
     * 32, and 15 dp at density 1.5 gives 22.5, which Math.round makes 23.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Hides the soft keyboard of the window that holds view, so view must be attached to supply a
     * window token; flags 0 sets no extra conditions.
     */
    public static void hideKeybord(Context ctx, View view) {
        InputMethodManager in = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
