/*
 * Loads one app-open ad and shows it before opening StartActivity. The constructor calls fetchAd,
 * which keeps the loaded ad in appOpenAd, and showAdIfAvailable then shows it over
 * currentActivity. Only the activity lifecycle callbacks set currentActivity, so this object must
 * be registered for them before an ad is shown. Every outcome of a show attempt, and also a failed
 * load, ends by starting StartActivity with NEW_TASK and CLEAR_TOP. isShowingAd is static and so
 * is shared by all instances.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.SplashActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.StartActivity;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.MyApplication;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {


    /**
     * Null means no ad is held. The load callback sets it, and it is cleared after the ad is
     * dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication application;
    private Activity currentActivity;
    private static boolean isShowingAd = false;
    private Context context;

    public AppOpenManager(MyApplication myApplication, Context context) {
        this.application = myApplication;
        this.context = context;

        fetchAd();

    }



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("TAG", "onStart");

    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }


    /**
     * Loads asynchronously and returns at once while an ad is held, so a held ad is never replaced
     * by a new load.
     */
    public void fetchAd() {
        Log.d("TAG", "fetch");

        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback  =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;

                    }

                    // A failed load goes straight to StartActivity from the application context,
                    // whether or not a show was requested. NEW_TASK is required to start an
                    // activity from a non-activity context.
                    @Override
                    public void onAppOpenAdFailedToLoad(int errorCode) {
                        super.onAppOpenAdFailedToLoad(errorCode);
                        Log.e("TAG", "failed to load" +errorCode);
                        Intent intent = new Intent(application.getApplicationContext(), StartActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        application.getApplicationContext().startActivity(intent);


                    }

                };
        AdRequest request = createAdRequest();
        // The ad unit id comes from the openApAd string resource, and the ad is requested in
        // portrait orientation.
        AppOpenAd.load(
                application, context.getResources().getString(R.string.openApAd),request,
                (AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT), loadCallback);

    }


    /**
     * Shows the held ad only when none is already on screen and otherwise goes directly to
     * StartActivity. The ad is shown over currentActivity, not over the activity argument, which
     * only builds the intent and decides whether to finish the splash screen.
     */
    public void showAdIfAvailable(final Activity activity, final Context context) {
        // If the app open ad is already showing, do not show the ad again.
        Log.d("TAG", "isShowingAd" +isShowingAd +"isAdAvailable"+isAdAvailable());

        if (!isShowingAd && isAdAvailable()) {
            Log.d("TAG", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        // Clearing appOpenAd makes the next fetchAd load a fresh ad. Finishing a
                        // SplashActivity keeps Back from returning to it, while other activities
                        // are not finished here.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            Intent intent = new Intent(activity, StartActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);

                            if (activity instanceof SplashActivity) {
                                if (!activity.isFinishing()) {
                                    activity.finish();
                                }
                            }

                        }

                        // Navigates the same way as a dismissal, but leaves isShowingAd unchanged.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The failed ad is dropped so isAdAvailable() returns false.
                            appOpenAd = null;
                            Intent intent = new Intent(activity, StartActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);

                            if (activity instanceof SplashActivity) {
                                if (!activity.isFinishing()) {
                                    activity.finish();
                                }
                            }
                            Log.e("TAG", "failed to onAdFailedToShowFullScreenContent" +adError.getMessage());


                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad is on screen, so a second showAdIfAvailable
                            // call during display falls to the else branch and starts
                            // StartActivity.
                            isShowingAd = true;
                        }
                    };
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            // Unlike the callbacks, this branch does not finish a SplashActivity.
            Log.d("TAG", "Can not show ad.");

            Intent intent = new Intent(application.getApplicationContext(), StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            application.getApplicationContext().startActivity(intent);

        }
    }



    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }


    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
       // Cleared on any destroy, even one that is not currentActivity, and the next start or
       // resume sets it again.
       currentActivity = null;
    }

}
