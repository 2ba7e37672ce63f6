package www.yishanxiang.model;

import java.io.Serializable;

/**
 * DraftQuestions as the server sends it; Gson fills the fields by name.
 */
public class DraftQuestions implements Serializable {
    private String title;
    private String content;
    private boolean public;
    private boolean thePublic;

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
        return public;
    }

    public void setPublic(boolean public) {
        this.public = public;
    }

    public void setPublic(boolean thePublic) {
        this.thePublic = thePublic;
    }
}
