/*
 * Serializable record of one answer to a question: comment number, asker number, reward amount,
 * answerer number, image, follow flag, name, time and content. All members are plain accessors,
 * and unset strings stay null.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class QueAccAnswerList implements Serializable {

    /**
     * commentsNo":评论编号(无则为空，下同),
     * "acceptUserNo":问题提问人编号,
     * "isPayMoney":问题悬赏金额
     * "userNo":回答人编号,
     * "userName":回答人名称,
     * "createTime":回答时间,
     * "content":回答内容,
     */
    private static final long serialVersionUID = 6136949467777248141L;
    private int commentsNo;
    private int acceptUserNo;
    /**
     * Holds an amount, the question's reward according to the header, not a flag, and it is 0.0
     * when unset.
     */
    private double isPayMoney;
    /**
     * Holds the answerer's number, listed as userNo in the header; the property name exposed by
     * the accessors is commUserNo.
     */
    private int commUserNo;
    private String userImg;
    private int isFollow;
    private String userName;
    /**
     * Stored as text, so sorting answers by time depends on the format sorting correctly as text,
     * or on parsing it first.
     */
    private String createTime;
    private String content;

    public int getCommUserNo() {
        return commUserNo;
    }

    public void setCommUserNo(int commUserNo) {
        this.commUserNo = commUserNo;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getCommentsNo() {
        return commentsNo;
    }

    public void setCommentsNo(int commentsNo) {
        this.commentsNo = commentsNo;
    }

    public int getAcceptUserNo() {
        return acceptUserNo;
    }

    public void setAcceptUserNo(int acceptUserNo) {
        this.acceptUserNo = acceptUserNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getIsPayMoney() {
        return isPayMoney;
    }

    public void setIsPayMoney(double isPayMoney) {
        this.isPayMoney = isPayMoney;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
