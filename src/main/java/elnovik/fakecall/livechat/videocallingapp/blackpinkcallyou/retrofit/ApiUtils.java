/*
 * Each getter builds a new Retrofit, aimed either at Constants.BASE_URL or at the GIF base URL.
 * Gson decodes the bodies into the pojo classes, and the requested service interface is created
 * from that Retrofit.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.retrofit;

import android.os.Handler;
import android.os.Looper;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.retrofit.RestApi;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services: archive.org metadata (songs and wallpapers) and the GIF search. Callbacks run
 * on the main thread.
 */
public class ApiUtils {

    /**
     * Retrofit requires a base URL that ends in a slash, so the relative path search resolves
     * under v1.
     */
    public static String GIF_BASE_URL = "https://api.tenor.com/v1/";

    private static Retrofit retrofit(String baseUrl) {
        // Each callback is posted to a Handler on the main looper, so enqueue callbacks can touch
        // views directly.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(baseUrl)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static ArchiveApi getService() {
        return retrofit(Constants.BASE_URL).create(ArchiveApi.class);
    }

    public static RestApi getWallpaperService() {
        return retrofit(Constants.BASE_URL).create(RestApi.class);
    }

    public static GifApi getGifService() {
        return retrofit(GIF_BASE_URL).create(GifApi.class);
    }
}
