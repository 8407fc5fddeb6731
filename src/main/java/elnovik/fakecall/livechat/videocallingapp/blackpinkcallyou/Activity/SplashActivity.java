/*
 * Shows a splash screen with blinking text in an asset font, then after 5000 ms hands the activity
 * to the app-open manager in MyApplication. When launched with extras that include "title", it
 * copies title, msg, image and appurl into public static fields.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.MyApplication;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class SplashActivity extends AppCompatActivity {
    private static int splashDelay = 5000;
    TextView splashText;
    /**
     * Set only when the launch extras include a title; otherwise any values from an earlier launch
     * remain.
     */
    public static String title, msg, image, appurl;
    MyApplication app;
    /**
     * Created while the activity is built on the main thread, so the delayed runnable runs on the
     * main looper.
     */
    Handler splashHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Log.e("TAG", "youtube play splash categoryid " + bundle.getString("id")
                    + " catid " + bundle.getString("catid"));

            if (bundle.getString("title") != null) {
                title = bundle.getString("title");
                msg = bundle.getString("msg");
                image = bundle.getString("image");
                appurl = bundle.getString("appurl");
                Log.e("TAG", " title " + title + "," + msg + "," + image + "," + appurl);
            }
        }

        splashText = findViewById(R.id.text);
        splashText.startAnimation(AnimationUtils.loadAnimation(SplashActivity.this, R.anim.blink));
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "font5.ttf");
        splashText.setTypeface(custom_font);
        // splashDelay is 5000, so the hand-off comes five seconds after onCreate.
        splashHandler.postDelayed(new OpenAdRunnable(), splashDelay);
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay ends hands off to nothing.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    class OpenAdRunnable implements Runnable {

        @Override
        public void run() {
            // No navigation happens in this activity itself; the manager receives both the
            // activity and the application context to act on.
            MyApplication.appOpenManager.showAdIfAvailable(SplashActivity.this, getApplicationContext());
        }
    }
}
