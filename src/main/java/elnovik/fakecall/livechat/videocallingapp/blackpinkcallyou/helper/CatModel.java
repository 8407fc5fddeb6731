/*
 * Holds a name and an int Selected value, each read and written through plain accessors with no
 * checks.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

public class CatModel {
    String name;
    int Selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelected() {
        return Selected;
    }

    public void setSelected(int selected) {
        Selected = selected;
    }
}
