/*
 * At process start, creates one AppOpenManager and publishes it through a static field. It then
 * subscribes that manager to the lifecycle callbacks of every activity and starts the reminder
 * service.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.AppOpenManager;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.NootificationService;

/**
 * Makes the app-open ad manager, which follows every activity, and starts the daily reminder.
 */
public class MyApplication extends Application {
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this, getApplicationContext());
        registerActivityLifecycleCallbacks(appOpenManager);
        // From Android 8 (API 26), a service started while the app may be in the background must
        // be started with startForegroundService, and that obliges the service to call
        // startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, NootificationService.class));
        } else {
            startService(new Intent(this, NootificationService.class));
        }
    }
}
