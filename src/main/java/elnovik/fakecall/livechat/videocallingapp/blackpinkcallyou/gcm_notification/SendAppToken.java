/*
 * Runs as an AsyncTask. doInBackground builds a form from the app name given to execute, the
 * package name and the Firebase instance token. It posts the form with OkHttp to register_token
 * under CallAPI.BASE_URL, waits for the answer on the background thread and returns the HTTP
 * status as the task result.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.gcm_notification;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.util.CallAPI;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Registers this install's push token with the maker's backend: execute(appName) posts the app
 * name and the token.
 */
public class SendAppToken extends AsyncTask<String, Void, Integer> {
    private final Context context;

    public SendAppToken(Context context) {
        // Keeping only the application context lets the task outlive the activity that started it
        // without holding that activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Integer doInBackground(String... appName) {
        FormBody body = new FormBody.Builder()
                .add("app_name", appName[0])
                .add("package", context.getPackageName())
                .add("token", FirebaseInstanceId.getInstance().getToken())
                .build();
        Request request = new Request.Builder().url(CallAPI.BASE_URL + "register_token").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        } catch (IOException e) {
            Log.e("TAG", "token not sent " + e);
            // 0 stands for a transport failure, since no HTTP status is 0.
            return 0;
        }
    }
}
