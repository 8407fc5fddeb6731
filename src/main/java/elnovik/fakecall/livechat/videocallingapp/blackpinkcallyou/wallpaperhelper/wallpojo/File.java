package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo;

/**
 * One file of the wallpaper index item.
 */
public class File {
    private String name;
    private String format;
}
