/*
 * Plain serializable bean for the fields of a live card; callers fill it through the setters and
 * read it back through the getters, and it holds no logic or checks of its own.
 */
package www.yishanxiang.ui.im.entity.message;

import java.io.Serializable;

/**
 * Live card sent as the JSON body of a TUIKit custom message; type is MessageType.LIVE's id.
 */
public class TuiKitLiveMessage implements Serializable {

    /**
     * Set only through setType; the class never fills it itself, so it stays 0 until a caller sets
     * it.
     */
    private int type;
    private int liveNo;
    private String title;
    private String imgUrl;
    /**
     * Kept as the text it was given; nothing here parses or checks its format.
     */
    private String beginTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLiveNo() {
        return liveNo;
    }

    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }
}
