package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo;

/**
 * Two parallel comma-separated lists: category names and the archive.org item of each.
 */
public class Metadata {
    private String btsandblackpinkCategory;
    private String btsandblackpinkIdentifiers;

    public String getBtsandblackpinkCategory() {
        return btsandblackpinkCategory;
    }

    public String getBtsandblackpinkIdentifiers() {
        return btsandblackpinkIdentifiers;
    }
}
