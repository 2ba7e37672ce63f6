/*
 * One listed entry as the server sends it: its type and key number, counters, like, follow and
 * ownership flags, author data and display strings. Only isLike, likeNum and isFollow have
 * setters, so a caller can change those on the held object after parsing. Every other field stays
 * as the server sent it.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * FindEntity as the server sends it; Gson fills the fields by name.
 */
public class FindEntity implements Serializable {
    /**
     * The flags are ints, not booleans, so the JSON must carry numbers for them; Gson rejects a
     * JSON true or false for an int field with a JsonSyntaxException.
     */
    private int isLike;
    private int type;
    private int keyNo;
    private int likeNum;
    private int isFollow;
    private int userNo;
    private String detailTag;
    private String title;
    private String shareTag;
    private String userImg;
    private String imgUrl;
    private int isOwn;
    private int commentNum;
    private String userName;
    private String viewTime;

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getType() {
        return type;
    }

    public int getKeyNo() {
        return keyNo;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Nothing here keeps likeNum in step with isLike; a caller that changes one must update the
     * other itself.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getUserNo() {
        return userNo;
    }

    public String getDetailTag() {
        return detailTag;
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

    public int getIsOwn() {
        return isOwn;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getViewTime() {
        return viewTime;
    }
}
