/*
 * Holds four strings for one row, each with a getter and a setter. The no-argument constructor
 * leaves all four null.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

public class RowItems {
    private String name;
    private String path;
    private String number;
    private String videoPath;

    public RowItems()
    {
    }
    /**
     * The arguments come in the order name, number, path, videoPath, which differs from the order
     * the fields are declared in, so callers must follow this order.
     */
    public RowItems(String name, String number, String path,String videoPath) {
        this.name = name;
        this.number = number;
        this.path = path;
        this.videoPath = videoPath;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
