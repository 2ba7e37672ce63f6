/*
 * A Serializable bean that mirrors the course card JSON: type, courseNo, title, subTitle, imgUrl
 * and contentInfo, each with a getter and setter. It holds values only and checks none of them.
 */
package www.yishanxiang.ui.im.entity.message;

import java.io.Serializable;

/**
 * Course card sent as the JSON body of a TUIKit custom message; type is MessageType.COURSE's id.
 */
public class TuiKitCourseMessage implements Serializable {

    /**
     * An int here, whereas MessageFactory writes the course card's type as a JSON string.
     */
    private int type;
    private int courseNo;
    private String title;
    /**
     * Has no counterpart in the body that MessageFactory.createCourseMessage writes.
     */
    private String subTitle;
    private String imgUrl;
    private String contentInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
    }
}
