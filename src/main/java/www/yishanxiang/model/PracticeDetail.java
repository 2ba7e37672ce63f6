/*
 * Read-only detail of one practice post: title, teacher name and image, author name and image,
 * creation time, body content, and the like flag and count. There are no setters, so a like change
 * made on screen is never written back into this object; it only holds what was received.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * PracticeDetail as the server sends it; Gson fills the fields by name.
 */
public class PracticeDetail implements Serializable {
    private String title;
    private String teacherName;
    private String teacherImg;
    private String userImg;
    private String userName;
    private String createTime;
    private String content;
    private int isLike;
    private int likeNum;

    public String getTitle() {
        return title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }
}
