/*
 * Changeable holder for a video draft: its title, the video's location string and a cover string,
 * each set and read through a plain accessor pair.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * A video post draft kept on the device until it is sent.
 */
public class DraftVideo implements Serializable {
    /**
     * All three start null on a new instance and stay null until their setter runs, so readers
     * must allow for null.
     */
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
