/*
 * Carries a circle's id and its new comment count as text, so a video comment list can refresh.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  视频评论列表刷新
 */
public class CircleVideoDetailsCommentEvent {

    /**
     * 评论数量
     */
    private String commentNum;

    /**
     * 圈子id
     */
    private String circleId;

    /**
     * The constructor stores its arguments raw, but both getters map null to "", so receivers
     * never see null.
     */
    public CircleVideoDetailsCommentEvent(String commentNum, String circleId) {
        this.commentNum = commentNum;
        this.circleId = circleId;
    }

    public String getCircleId() {
        return circleId == null ? "" : circleId;
    }

    public String getCommentNum() {
        return commentNum == null ? "" : commentNum;
    }

    /**
     * The setters also turn null into "". The null checks in the getters still matter for values
     * that came through the constructor.
     */
    public void setCircleId(String circleId) {
        this.circleId = circleId == null ? "" : circleId;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum == null ? "" : commentNum;
    }
}
