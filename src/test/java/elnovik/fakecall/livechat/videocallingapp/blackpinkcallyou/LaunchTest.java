/*
 * Follows a cold launch: the package's launcher intent builds SplashActivity, the looper clock is
 * advanced until the splash starts StartActivity, and that screen's lock button starts the lock
 * module's SettingActivity. print, also used by WallpaperTest, writes each screen's visible texts
 * to standard output so a run shows what every screen displayed.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.PhoneLockIm.paybala.activity.SettingActivity;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.SplashActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.StartActivity;

/**
 * Launch and the lock button: the launcher intent opens the splash, the ad stand-in answers no fill and the home
 * screen follows; its lock button opens the lock module's settings. Prints each screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenHomeAndLockSettings() throws Exception {
        StubNetwork.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        print(splash);
        TextView title = splash.findViewById(R.id.text);
        // The title must use a custom typeface; Typeface.DEFAULT would mean no font was applied.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());

        // Six seconds of looper time lets the splash's delayed step run; the started activity is
        // then read from the application's queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());

        StartActivity home = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        print(home);
        home.findViewById(R.id.btslock).performClick();
        Intent lock = shadowOf(home).getNextStartedActivity();
        // The class is compared by name because it sits in another package.
        assertEquals("com.PhoneLockIm.paybala.activity.SettingActivity", lock.getComponent().getClassName());
        print(Robolectric.buildActivity(SettingActivity.class, lock).setup().get());
    }

    static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, so text inside a GONE
        // layout is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing; each other one adds " [text]" in depth-first order, giving
        // lines such as "[screen] StartActivity: [a] [b]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
