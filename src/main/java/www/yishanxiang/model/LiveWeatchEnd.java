/*
 * A serializable record of seven String values about a user's viewing of a live session, each with
 * a plain getter and setter and no defaults, so any unset value reads as null. toString joins all
 * seven in declaration order and quotes each one.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LiveWeatchEnd implements Serializable {
    private String liveTitle;//直播标题
    private String userNo;//用户编号
    private String userImg;
    private String userName;
    private String accountTel;//用户手机号
    /**
     * The duration here and the count in watchNum are kept as text, so no arithmetic or range
     * check happens in this class.
     */
    private String watchTime;//看完时长
    private String watchNum;//看过次数

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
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

    public String getAccountTel() {
        return accountTel;
    }

    public void setAccountTel(String accountTel) {
        this.accountTel = accountTel;
    }

    public String getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    /**
     * An unset field appears as the quoted word null, so a missing image prints as userImg='null'.
     */
    @Override
    public String toString() {
        return "LiveWeatchEnd{" +
                "liveTitle='" + liveTitle + '\'' +
                ", userNo='" + userNo + '\'' +
                ", userImg='" + userImg + '\'' +
                ", userName='" + userName + '\'' +
                ", accountTel='" + accountTel + '\'' +
                ", watchTime='" + watchTime + '\'' +
                ", watchNum='" + watchNum + '\'' +
                '}';
    }
}
