/*
 * Detail of one article: its text, author, flags, counts and share tag, plus gainUserNum,
 * gainDiamondTotal and a gainUserList of GainUserListBean items.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * ArticleDetailRoot as the server sends it; Gson fills the fields by name.
 */
public class ArticleDetailRoot implements Serializable {
    private String title;
    private String content;
    /**
     * imgList is a single string, not a list; any splitting into separate images is left to the
     * caller.
     */
    private String imgList;
    private int articleNo;
    private int userNo;
    private int isOwn;
    /**
     * isFollow, isCollect and isLike have setters, so a screen can change these flags in place
     * after a tap. The counts beside them, such as likeNum, have no setters and stay as parsed.
     */
    private int isFollow;
    private int isCollect;
    private int isLike;
    private String shareTag;
    private String userImg;
    private String userName;
    private String createTime;
    /**
     * The counts are ints and default to 0 when the server leaves them out.
     */
    private int readNum;
    private int likeNum;
    private int commentNum;
    private int gainUserNum;
    private int gainDiamondTotal;
    /**
     * Null when the key is missing, so check for null before iterating.
     */
    private List<GainUserListBean> gainUserList;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgList() {
        return imgList;
    }

    public int getArticleNo() {
        return articleNo;
    }

    public int getUserNo() {
        return userNo;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getShareTag() {
        return shareTag;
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

    public int getReadNum() {
        return readNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getGainUserNum() {
        return gainUserNum;
    }

    public int getGainDiamondTotal() {
        return gainDiamondTotal;
    }

    public List<GainUserListBean> getGainUserList() {
        return gainUserList;
    }
}
