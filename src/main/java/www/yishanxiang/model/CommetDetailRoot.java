/*
 * Detail of one item: title, subtitle, content, author and teacher images and names, a type, a
 * share tag, like data and a list of RecommendList items.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * CommetDetailRoot as the server sends it; Gson fills the fields by name.
 */
public class CommetDetailRoot implements Serializable {
    /**
     * isLike and likeNum both have setters, so a tap on like can update the flag and the count
     * together without fetching again.
     */
    private int isLike;
    private int courseNo;
    private String shareTag;
    private String title;
    private String userImg;
    private int likeNum;
    private String userName;
    private String createTime;
    /**
     * type is passed through as the int the server sent; nothing here branches on it.
     */
    private int type;
    private String teacherImg;
    private String teacherName;
    private String subTitle;
    private String content;
    /**
     * Null when the key is missing.
     */
    private List<RecommendList> recommendList;

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public String getShareTag() {
        return shareTag;
    }

    public String getTitle() {
        return title;
    }

    public String getUserImg() {
        return userImg;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public List<RecommendList> getRecommendList() {
        return recommendList;
    }
}
