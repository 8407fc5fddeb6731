/*
 * Plain mutable holder: each field has a getter and a setter with no checks, so any field is null
 * until it is set.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallmodels;

/**
 * One wallpaper: file name, its category's item identifier and name, and the host and path that
 * serve it.
 */
public class WallPaperModel {
    /**
     * wallname holds only the file name; a full address also needs server and direct.
     */
    String wallname;
    /**
     * This identifier belongs to the category's item, so every wallpaper of one category shares
     * it.
     */
    String wallidenti;
    String wallsubject;
    String direct;
    String server;

    public String getWallname() {
        return wallname;
    }

    public void setWallname(String wallname) {
        this.wallname = wallname;
    }

    public String getWallidenti() {
        return wallidenti;
    }

    public void setWallidenti(String wallidenti) {
        this.wallidenti = wallidenti;
    }

    public String getWallsubject() {
        return wallsubject;
    }

    public void setWallsubject(String wallsubject) {
        this.wallsubject = wallsubject;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
