/*
 * Sends asynchronous GETs through one shared OkHttpClient and reports each outcome to a
 * ResultCallBack. A 2xx answer goes to onSuccess. Any other answer goes to onFailure with its
 * status and body. A failed request goes to onFailure with code 0 and the exception text, unless
 * the call was cancelled, which goes to onCancelled.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls on the maker's backend. The callback runs on a background thread.
 */
public class CallAPI {
    public static final String BASE_URL = "https://backend.example/";
    /**
     * One client shares its connection pool and threads across all calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface ResultCallBack {
        void onSuccess(int code, String response);

        void onFailure(int code, String response);

        void onCancelled();
    }

    /**
     * GET on baseUrl + path, where an empty baseUrl means the backend's; showLog logs the answer.
     */
    public static void callGet(String baseUrl, String path, final boolean showLog, final ResultCallBack callBack) {
        // Example: callGet("", "apps", ...) requests BASE_URL + "apps". TextUtils.isEmpty also
        // treats a null baseUrl as empty.
        final String url = (TextUtils.isEmpty(baseUrl) ? BASE_URL : baseUrl) + path;
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    callBack.onCancelled();
                } else {
                    callBack.onFailure(0, e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check, so failures also pass their
                // text to the callback.
                String body = response.body().string();
                if (showLog) {
                    Log.d("CallAPI", url + " " + response.code() + " " + body);
                }
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.code(), body);
                } else {
                    callBack.onFailure(response.code(), body);
                }
            }
        });
    }
}
