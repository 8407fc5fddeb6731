package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo;

/**
 * url is the full GIF, preview a still image of it.
 */
public class Gif {
    private String url;
    private String preview;

    public String getUrl() {
        return url;
    }

    public String getPreview() {
        return preview;
    }
}
