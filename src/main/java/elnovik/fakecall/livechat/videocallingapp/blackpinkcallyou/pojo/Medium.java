/*
 * One entry of a Result's media list; it holds a Gif.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo;

public class Medium {
    private Gif gif;

    public Gif getGif() {
        return gif;
    }
}
