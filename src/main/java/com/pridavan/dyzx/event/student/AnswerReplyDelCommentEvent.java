/*
 * Describes a deleted comment by its answer id and reply id, optionally with the positions clicked
 * in the outer and inner comment lists. Receivers use it to update the answer list.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  删除评论成功,通知回答筛选更新
 */
public class AnswerReplyDelCommentEvent {

    /**
     * 回答id
     */
    private String answerReplyId;

    /**
     * 回复评id
     */
    private String replyid;

    /**
     * 外层评论列表的点击位置
     */
    private int parentPos;

    /**
     * 内层评论列表的点击位置
     */
    private int subPos;


    /**
     * With this constructor, parentPos and subPos keep the int default 0, the same value a real
     * click on the first row would give.
     */
    public AnswerReplyDelCommentEvent(String answerReplyId, String replyid) {
        this.answerReplyId = answerReplyId;
        this.replyid = replyid;
    }


    public AnswerReplyDelCommentEvent(String answerReplyId, String replyid, int parentPos, int subPos) {
        this.answerReplyId = answerReplyId;
        this.replyid = replyid;
        this.parentPos = parentPos;
        this.subPos = subPos;
    }

    public String getAnswerReplyId() {
        return answerReplyId;
    }

    public int getParentPos() {
        return parentPos;
    }

    public String getReplyid() {
        return replyid;
    }

    public int getSubPos() {
        return subPos;
    }

    /**
     * Despite its parameter name, this setter writes answerReplyId and leaves replyid untouched.
     */
    public void setAnswerReplyId(String replyid) {
        this.answerReplyId = replyid;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public void setReplyid(String replyid) {
        this.replyid = replyid;
    }

    public void setSubPos(int subPos) {
        this.subPos = subPos;
    }
}
