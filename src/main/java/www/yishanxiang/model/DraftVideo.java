package www.yishanxiang.model;

import java.io.Serializable;

/**
 * DraftVideo as the server sends it; Gson fills the fields by name.
 */
public class DraftVideo implements Serializable {
    private String title;
    private String videoUrl;
    private String imCover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImCover() {
        return imCover;
    }

    public void setImCover(String imCover) {
        this.imCover = imCover;
    }
}
