/*
 * Mutable holder for one item: a name, a link and an int image value. Its getters and setters
 * differ in case from the field names, and unset fields stay null or 0.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

public class StoreModel {

    String itemName;
    String itemLink;
    int itemImg;

    public int getItemimg() {
        return itemImg;
    }

    public void setItemimg(int itemimg) {
        this.itemImg = itemimg;
    }

    public String getItemname() {
        return itemName;
    }

    public void setItemname(String itemName) {
        this.itemName = itemName;
    }

    public String getItemlink() {
        return itemLink;
    }

    public void setItemlink(String itemLink) {
        this.itemLink = itemLink;
    }
}
