/*
 * Holds one mutable flag that says whether deleting a comment succeeded.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  评论删除事件
 */
public class CommentDelEvent {

    /**
     * 是否删除成功
     */
    private boolean isDel;


    public CommentDelEvent(boolean isDel) {
        this.isDel = isDel;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }
}
