/*
 * The metadata block of an archive.org item answer, read for its title.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo;

public class Metadata {
    private String title;

    public String getTitle() {
        return title;
    }
}
