/*
 * Data for a live session invitation: the session number, title, times, teacher, a user name and
 * phone, share strings and an inviter code, all kept as Strings and exposed only through getters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * LiveInviterRoot as the server sends it; Gson fills the fields by name.
 */
public class LiveInviterRoot implements Serializable {
    /**
     * Every field is a String, including liveNo and the two time fields, so Gson takes numbers
     * here as their text, and no time parsing or comparison happens in this class.
     */
    private String liveTime;
    private String teacherName;
    private String liveTitle;
    private String shareTag;
    private String imgUrl;
    private String liveNo;
    private String teacherImg;
    private String tagLib;
    private String beginTime;
    private String userName;
    private String telPhone;
    private String shareUrl;
    /**
     * A missing key leaves its field null, so callers that join these strings into text should
     * check for null first.
     */
    private String inviterCode;

    public String getLiveTime() {
        return liveTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getShareTag() {
        return shareTag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLiveNo() {
        return liveNo;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTagLib() {
        return tagLib;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getInviterCode() {
        return inviterCode;
    }
}
