/*
 * Changeable holder for a question draft's title, body and public flag, filled through setters and
 * read back through getters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * A question draft kept on the device until it is sent.
 */
public class DraftQuestions implements Serializable {
    private String title;
    private String content;
    /**
     * A new instance starts with false here and null strings; the getter is isPublic() and the
     * setter setPublic(), while the field keeps the name isPublic.
     */
    private boolean isPublic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }
}
