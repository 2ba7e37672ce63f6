/*
 * Carries one list item with a title, an image, a video address and play and view text, read
 * mostly through getters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * AboutJoinUsList as the server sends it; Gson fills the fields by name.
 */
public class AboutJoinUsList implements Serializable {
    /**
     * state is the only field with a setter, so it is the one value a screen can change after
     * parsing; the others keep what the server sent.
     */
    private int state;
    private int trailerVideoNo;
    private String imgUrl;
    private String title;
    private String videoUrl;
    private String playNum;
    private String viewTime;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTrailerVideoNo() {
        return trailerVideoNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPlayNum() {
        return playNum;
    }

    public String getViewTime() {
        return viewTime;
    }
}
