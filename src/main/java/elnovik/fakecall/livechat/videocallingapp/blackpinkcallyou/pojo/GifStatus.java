/*
 * Gson fills results from the JSON field of the same name.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo;

import java.util.List;

/**
 * A GIF search answer.
 */
public class GifStatus {
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
