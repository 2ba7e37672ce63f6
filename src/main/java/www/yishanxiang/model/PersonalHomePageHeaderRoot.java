/*
 * Serializable header data for a user's personal home page: identity, self description, tag and
 * honor, counts of likes, fans, follows and releases, ownership and follow flags, study progress,
 * and an application state with a failure reason. The class offers only plain accessors, and no
 * count or flag is derived from another.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure and any field change
 * alters it.
 */
public class PersonalHomePageHeaderRoot implements Serializable {

    /**
     * likeNum : 21
     * userNo : 1
     * userImg : https://
     * userName : 昵称（无则为空）
     * selfDesc : 描述（无则为空）
     * tag : 标签
     * honor : 荣誉（无则为空）
     * fansNum : 21（无值则未0，下同）
     * followNum : 22
     * isOwn :  是否为自己的头像 1 不是 2 是
     * isFolow : 是否关注,1未关注
     * studyProgress : 12  创建课程 进度
     */

    private int likeNum;
    private int userNo;
    private String userImg;
    private String userName;
    private String selfDesc;
    private String tag;
    private String honor;
    private int fansNum;
    private int followNum;
    /**
     * The header gives 1 as not own and 2 as own; the default 0 is neither, so a test for isOwn ==
     * 2 treats an unset value as not own, while a test for isOwn != 1 treats it as own.
     */
    private int isOwn;
    /**
     * Only 1, not followed, is defined in the header; other values are not described by this
     * class.
     */
    private int isFolow;
    /**
     * A double with no bound enforced here; the header's sample value is 12.
     */
    private double studyProgress;

    private int releaseNum;
    private int applyState;
    /**
     * Not tied to applyState in any way, and it stays null unless set.
     */
    private String failReason;

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public int getReleaseNum() {
        return releaseNum;
    }

    public void setReleaseNum(int releaseNum) {
        this.releaseNum = releaseNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSelfDesc() {
        return selfDesc;
    }

    public void setSelfDesc(String selfDesc) {
        this.selfDesc = selfDesc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public int getIsFolow() {
        return isFolow;
    }

    public void setIsFolow(int isFolow) {
        this.isFolow = isFolow;
    }

    public double getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(double studyProgress) {
        this.studyProgress = studyProgress;
    }

}
