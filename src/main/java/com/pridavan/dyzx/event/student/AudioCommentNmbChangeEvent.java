/*
 * Reports a change in an audio item's comment count. It carries the count as a string, whether
 * adding the comment succeeded, and a string code that decides whether the count is adjusted.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  评论数量变化
 */
public class AudioCommentNmbChangeEvent {

    /**
     * 评论数量
     */
    private String cNmb;

    /**
     * 是否添加评论成功
     */
    private boolean isSuccess;


    /**
     * 1代表0身份，增加减少数量  22代表教师发帖，只需要提示不需要增加减少数量
     */
    private String isAll;


    /**
     * cNmb is stored as text, so parsing it into a number is left to the receiver.
     */
    public AudioCommentNmbChangeEvent(String cNmb, boolean isSuccess, String isAll) {
        this.cNmb = cNmb;
        this.isSuccess = isSuccess;
        this.isAll = isAll;
    }

    public String getIsAll() {
        return isAll;
    }

    public String getcNmb() {
        return cNmb;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setcNmb(String cNmb) {
        this.cNmb = cNmb;
    }
}
