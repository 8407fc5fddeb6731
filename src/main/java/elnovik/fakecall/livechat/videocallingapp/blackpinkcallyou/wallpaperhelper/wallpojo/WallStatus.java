/*
 * Gson fills d1, dir and files from the JSON fields of the same names; any field missing from the
 * answer stays null.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo;

import java.util.List;

/**
 * A wallpaper category item's metadata answer.
 */
public class WallStatus {
    private String d1;
    private String dir;
    private List<WallFile> files;

    public String getD1() {
        return d1;
    }

    public String getDir() {
        return dir;
    }

    public List<WallFile> getFiles() {
        return files;
    }
}
