/*
 * Detail of one video post: author, title, content, video URL, trailer type and number, counts of
 * likes, comments and gainers, gained diamond total, gainer list and play count. isFollow,
 * isCollect and isLike have setters so those flags can be flipped locally, while the counts beside
 * them have none.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * VideoDetailRoot as the server sends it; Gson fills the fields by name.
 */
public class VideoDetailRoot implements Serializable {
    private int isFollow;
    private int userNo;
    private int courseTrailerNo;
    private int isCollect;
    private int isLike;
    private String title;
    private String content;
    private String userImg;
    private int isOwn;
    private String videoUrl;
    private int trailerType;
    private int likeNum;
    private int commentNum;
    private int gainUserNum;
    private int gainDiamondTotal;
    /**
     * Null when absent, and gainUserNum is stored separately, so it need not equal this list's
     * size.
     */
    private List<GainUserListBean> gainUserList;
    private String userName;
    private String createTime;
    /**
     * Text while the other counts are ints, so it must be parsed before it is compared or added.
     */
    private String playNum;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getUserNo() {
        return userNo;
    }

    public int getCourseTrailerNo() {
        return courseTrailerNo;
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

    /**
     * Does not touch likeNum, which has no setter, so after a toggle a shown count such as 12 must
     * become 13 outside this object.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUserImg() {
        return userImg;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getTrailerType() {
        return trailerType;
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

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPlayNum() {
        return playNum;
    }
}
