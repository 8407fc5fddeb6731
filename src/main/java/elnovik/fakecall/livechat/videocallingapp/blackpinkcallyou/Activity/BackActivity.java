/*
 * Shows an exit screen with a grid of promoted apps, built from a JSON response that is cached in
 * preferences and refreshed once six hours have passed. loadExitData measures the hours since the
 * stored fetch time. If a refresh is due and the device is online, it runs FetchRunnable on a new
 * thread; otherwise it calls showCachedApps. A successful fetch stores the response and the time,
 * then calls loadExitData again, which now reaches showCachedApps. showCachedApps parses the
 * "data" array into three static parallel lists, which the grid adapter and the item click
 * listener share. Back needs a second press within two seconds, unless the screen was opened from
 * a notification.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.gcm_notification.PreferencesUtils;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.util.CallAPI;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.util.Glob;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackActivity extends AppCompatActivity {

    /**
     * Set by the first back press and cleared by ResetBackPressRunnable 2000 ms later.
     */
    boolean exitPending = false;
    GridView gridView;
    private PreferencesUtils preferences;
    /**
     * Whole hours since the stored fetch time, truncated by integer division; 0 when either time
     * fails to parse.
     */
    private int hoursSinceFetch;
    /**
     * Set by either fetch callback, so an empty "data" array starts a fetch only while no fetch
     * has finished, which keeps an empty server list from fetching in a loop.
     */
    private boolean fetched = false;
    TextView yesButton;
    TextView noButton;
    /**
     * Index i of listIcon, listName and listUrl describes the same app; the click listener reads
     * listUrl at the grid position.
     */
    public static ArrayList<String> listIcon = new ArrayList<>();
    public static ArrayList<String> listName = new ArrayList<>();
    public static ArrayList<String> listUrl = new ArrayList<>();

    @Override
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        preferences = PreferencesUtils.getInstance(this);

        // With the fromNotification extra, the confirm-exit row is hidden and onBackPressed exits
        // on the first press.
        if (getIntent().hasExtra("fromNotification")) {
            findViewById(R.id.llConfirmExit).setVisibility(View.GONE);
        }

        yesButton = findViewById(R.id.btnYes);
        noButton = findViewById(R.id.btnNo);

        // Yes ends the app as the home store dialog's exit does.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        // Set click listener for no button
        noButton.setOnClickListener(new GoToStartListener());
        gridView = findViewById(R.id.gvAppList);
        loadExitData();
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void startFetch() {
        Thread thread = new Thread(new FetchRunnable());
        thread.start();
    }

    private void loadExitData() {
        String exit_date;
        Calendar curDate = Calendar.getInstance();
        // Seconds-level format shared with saveFetchTime; loadExitData parses what saveFetchTime
        // writes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        exit_date = dateFormat.format(curDate.getTime());
        String storedDate = preferences.getPrefString("time_of_get_app_EXIT");

        try {
            // Example: stored 08:00:00 and now 14:30:00 on the same day give 6.5 hours, truncated
            // to 6, so a refresh is due; 13:59:59 gives 5 and the cache is used.
            long diffTime = dateFormat.parse(exit_date).getTime() - dateFormat.parse(storedDate).getTime();
            hoursSinceFetch = (int) (diffTime / (60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceFetch = 0;
        }

        // A negative gap, meaning the stored time is later than now, also forces a refresh.
        if (hoursSinceFetch < 0 || hoursSinceFetch >= 6) {
            boolean isNetworkConnected = isOnline();

            if (isNetworkConnected) {
                startFetch();
            } else {
                showCachedApps();
            }
        } else {
            showCachedApps();
        }
    }

    private void showCachedApps() {
        String json = preferences.getPrefString("exit_json");

        // With nothing cached, a fetch starts even offline; a failure then shows nothing more,
        // because onFailure finds no cache either.
        if (TextUtils.isEmpty(json)) {
            startFetch();
        } else {
            try {
                JSONObject jsonResponse = new JSONObject(json);

                try {
                    JSONArray jsonArray = jsonResponse.getJSONArray("data");

                    // The lists are cleared only for a non-empty array, so an empty response
                    // leaves earlier entries in place.
                    if (jsonArray.length() > 0) {
                        listIcon.clear();
                        listName.clear();
                        listUrl.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject post_photos = jsonArray.getJSONObject(i);
                            String photo_name = post_photos.getString("application_name");
                            String photo_link = post_photos.getString("application_link");
                            String photo_icon = post_photos.getString("icon");
                            System.out.println("photo_name -" + photo_name);
                            System.out.println("photo_link -" + photo_link);
                            System.out.println("photo_icon -" + photo_icon);
                            // The icon field is a file name joined to a fixed image base path.
                            listIcon.add("http://images.example/webix/images/" + photo_icon);
                            listName.add(photo_name);
                            listUrl.add(photo_link);
                        }

                        final AppList_Adapter adapter = new AppList_Adapter(this, BackActivity.listUrl, BackActivity.listIcon, BackActivity.listName);
                        // showCachedApps can run from the fetch callback path, so setting the
                        // adapter is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gridView.setAdapter(adapter);
                            }
                        });
                    } else {
                        if (!fetched) {
                            startFetch();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    gridView.setOnItemClickListener(new AppItemClickListener());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                gridView.setOnItemClickListener(new AppItemClickListener());
            }
        }

        // Set click listener for items in grid view
        gridView.setOnItemClickListener(new AppItemClickListener());
    }

    /**
     * Records the current time under the key that loadExitData compares against.
     */
    void saveFetchTime() {
        String exit_date;
        Calendar curDate = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        exit_date = dateFormat.format(curDate.getTime());
        preferences.setPrefString("time_of_get_app_EXIT", exit_date);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBackPressed() {
        if (getIntent().hasExtra("fromNotification")) {
            super.onBackPressed();
        } else if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Handler created on the main thread, so the reset runs there after two seconds.
            new Handler().postDelayed(new ResetBackPressRunnable(), 2000);
        }
    }

    class ResetBackPressRunnable implements Runnable {
        ResetBackPressRunnable() {
        }

        public void run() {
            exitPending = false;
        }
    }

    class AppItemClickListener implements AdapterView.OnItemClickListener {
        @SuppressLint({"WrongConstant"})
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Each app URL is opened with ACTION_VIEW; with no app to handle it, a toast is
                // shown instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listUrl.get(position))));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    class FetchRunnable implements Runnable {
        FetchRunnable() {
        }

        public void run() {
            // The endpoint is "exit_7/" followed by Glob.appID; the callback below receives the
            // result.
            CallAPI.callGet("", "exit_7/" + Glob.appID, false, new ApiResultCallback());
        }

        class ApiResultCallback implements CallAPI.ResultCallBack {
            ApiResultCallback() {
            }

            public void onSuccess(int code, String response) {
                // The response is stored and the time saved before loadExitData runs, so the hour
                // gap is now 0 and showCachedApps parses the fresh JSON.
                fetched = true;
                System.out.println("Response-" + response);
                System.out.println("Code-" + code);
                preferences.setPrefString("exit_json", response);
                saveFetchTime();
                loadExitData();
            }

            public void onFailure(int code, String response) {
                // A failed refresh shows the list cached before, if any, and starts no other fetch.
                fetched = true;
                if (!TextUtils.isEmpty(preferences.getPrefString("exit_json"))) {
                    showCachedApps();
                }
            }

            public void onCancelled() {
            }
        }
    }

    class GoToStartListener implements View.OnClickListener {
        GoToStartListener() {
        }

        public void onClick(View v) {
            // No leaves the exit screen for StartActivity and finishes this one.
            BackActivity.this.startActivity(new Intent(BackActivity.this, StartActivity.class));
            BackActivity.this.finish();
        }
    }
}
