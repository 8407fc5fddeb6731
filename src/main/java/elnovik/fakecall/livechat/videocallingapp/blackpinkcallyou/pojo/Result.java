/*
 * One hit of a GifStatus, with the list of its media.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo;

import java.util.List;

public class Result {
    private List<Medium> media;

    public List<Medium> getMedia() {
        return media;
    }
}
