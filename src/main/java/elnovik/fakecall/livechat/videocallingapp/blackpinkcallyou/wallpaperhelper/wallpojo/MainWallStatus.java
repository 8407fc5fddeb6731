package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo;

import java.util.List;

/**
 * The wallpaper index item's metadata answer; its metadata lists the categories.
 */
public class MainWallStatus {
    private String d1;
    private String dir;
    private List<File> files;
    private Metadata metadata;

    public String getD1() {
        return d1;
    }

    public String getDir() {
        return dir;
    }

    public List<File> getFiles() {
        return files;
    }

    public Metadata getMetadata() {
        return metadata;
    }
}
