/*
 * One answer with its author's name and image, content, time, reply count, and follow and like
 * data.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Consultanter as the server sends it; Gson fills the fields by name.
 */
public class Consultanter implements Serializable {
    private String content;
    /**
     * isFollow, isLike and likeNum have setters, so the follow and like state can change in place
     * after a tap; the answer numbers and content stay as parsed.
     */
    private int isFollow;
    /**
     * answerNo and answerRedNo are separate ints, both read-only here.
     */
    private int answerNo;
    private int answerRedNo;
    private int isLike;
    private int likeNum;
    private boolean ableAccept;
    private int isOwn;
    /**
     * replyNum is text, unlike likeNum, which is an int.
     */
    private String replyNum;
    private String userImg;
    private String userName;
    private String createTime;

    public String getContent() {
        return content;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getAnswerNo() {
        return answerNo;
    }

    public int getAnswerRedNo() {
        return answerRedNo;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setAbleAccept(boolean ableAccept) {
        this.ableAccept = ableAccept;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public String getReplyNum() {
        return replyNum;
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
}
