/*
 * Tells a comment list which entry was liked, by its outer and inner list positions, plus a string
 * code that says whether counts change or only a prompt is shown.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  点赞成功事件，通知评论列表
 */
public class AnswerReplyLikeCommentEvent {

    /**
     * 外层评论列表的点击位置
     */
    private int parentPos;


    /**
     * 内层评论列表的点击位置，0代表外层点赞
     */
    private int subPos;


    /**
     * 1代表0身份，增加减少数量  22代表教师发帖，只需要提示不需要增加减少数量
     */
    private String isAll;


    /**
     * isAll is kept as a String, so receivers must compare it as text, for example with equals,
     * not as a number.
     */
    public AnswerReplyLikeCommentEvent(int parentPos, int subPos, String isAll) {
        this.parentPos = parentPos;
        this.subPos = subPos;
        this.isAll = isAll;
    }

    public String getIsAll() {
        return isAll;
    }

    public int getParentPos() {
        return parentPos;
    }

    public int getSubPos() {
        return subPos;
    }

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public void setSubPos(int subPos) {
        this.subPos = subPos;
    }
}
