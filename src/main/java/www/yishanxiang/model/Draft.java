/*
 * Holds a post draft with its title, body and a list of ImageUrls, all changeable through setters
 * so the draft can be saved and restored.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * A draft kept on the device (saved as JSON in the preferences) until it is sent.
 */
public class Draft implements Serializable {
    /**
     * Gson writes and reads these fields by their names, so renaming one makes drafts saved
     * earlier load with that field null.
     */
    private List<ImageUrls> images;
    private String title;
    private String content;

    public List<ImageUrls> getImages() {
        return images;
    }

    public void setImages(List<ImageUrls> images) {
        this.images = images;
    }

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
}
