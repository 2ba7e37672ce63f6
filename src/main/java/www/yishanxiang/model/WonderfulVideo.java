/*
 * Read-only record of one video card: URL, title, image, class and city names, subtitle, join
 * count as text, video number and a playing flag.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * WonderfulVideo as the server sends it; Gson fills the fields by name.
 */
public class WonderfulVideo implements Serializable {
    private String videoUrl;
    private String title;
    private String imgUrl;
    private String className;
    private String subTitle;
    private String cityName;
    private String joinNum;
    /**
     * Has no setter and starts false, so isPlaying is true only if the data sets it.
     */
    private boolean playing;
    private int videoNo;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getClassName() {
        return className;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCityName() {
        return cityName;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getVideoNo() {
        return videoNo;
    }
}
