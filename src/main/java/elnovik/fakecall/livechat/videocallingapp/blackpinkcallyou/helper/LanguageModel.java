/*
 * Holds one language entry: a name, a numeric id stored in languageId, a link and an int selected
 * value. getId and setId map onto languageId, and no setter checks its input.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

public class LanguageModel {
    String name;
    int languageId;
    String link;
    int selected;

    public int getId() {
        return languageId;
    }

    public void setId(int languageId) {
        this.languageId = languageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
