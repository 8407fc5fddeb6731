/*
 * getImageData sends GET search with q, key and limit as query parameters and decodes the answer
 * into GifStatus.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.retrofit;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.GifStatus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * GIF search.
 */
public interface GifApi {
    @GET("search")
    Call<GifStatus> getImageData(@Query("q") String q, @Query("key") String key, @Query("limit") int limit);
}
