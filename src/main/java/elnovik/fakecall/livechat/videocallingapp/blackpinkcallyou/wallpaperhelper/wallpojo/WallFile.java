/*
 * One file entry of a wallpaper category answer: its name and format.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo;

public class WallFile {
    private String name;
    private String format;

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }
}
