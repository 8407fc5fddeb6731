/*
 * The @Url argument gives each call its own address, resolved against the base URL, and the answer
 * is decoded into GeetaStatus.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.retrofit;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.GeetaStatus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * archive.org item metadata.
 */
public interface ArchiveApi {
    @GET
    Call<GeetaStatus> getData(@Url String url);
}
