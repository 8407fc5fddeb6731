package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.retrofit;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.MainWallStatus;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.WallStatus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * archive.org metadata of the wallpaper index item and of each category item.
 */
public interface RestApi {
    @GET
    Call<MainWallStatus> getData(@Url String url);

    @GET
    Call<WallStatus> getImageByCatData(@Url String url);
}
