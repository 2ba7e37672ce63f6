/*
 * One entry of a person's page feed: type, key and task numbers, ownership and like flags, titles,
 * images, view time and counts. Only isLike and likeNum have setters, so a like can be reflected
 * locally while every other field stays as received.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * PersonPageList as the server sends it; Gson fills the fields by name.
 */
public class PersonPageList implements Serializable {
    private int type;
    private int keyNo;
    private int isOwn;
    private String detailTag;
    private int isLike;
    private int likeNum;
    private String title;
    private String shareTag;
    private String userImg;
    private String imgUrl;
    private String subTitle;
    private int studyTaskNo;
    private String viewTime;
    private String userName;
    /**
     * Like likeNum, an int that reads 0 when absent, but it has no setter, so it stays as
     * received.
     */
    private int commentNum;

    public int getType() {
        return type;
    }

    public int getKeyNo() {
        return keyNo;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public String getDetailTag() {
        return detailTag;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * Setting isLike leaves likeNum untouched, so both setters must be called to keep them
     * consistent, e.g. isLike 0 to 1 together with likeNum 4 to 5.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getTitle() {
        return title;
    }

    public String getShareTag() {
        return shareTag;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getStudyTaskNo() {
        return studyTaskNo;
    }

    public String getViewTime() {
        return viewTime;
    }

    public String getUserName() {
        return userName;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
