package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo;

/**
 * One file of an archive.org item; length is the play time in seconds, as a string.
 */
public class File {
    private String name;
    private String format;
    private String length;
    private String title;

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getLength() {
        return length;
    }

    public String getTitle() {
        return title;
    }
}
