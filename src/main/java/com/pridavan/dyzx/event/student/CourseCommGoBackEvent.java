/*
 * Holds one mutable success flag that is sent when leaving the course comment page.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  课程评论返回事件
 */
public class CourseCommGoBackEvent {

    /**
     * 是否成功
     */
    private boolean isSccess;


    public CourseCommGoBackEvent(boolean isSccess) {
        this.isSccess = isSccess;
    }

    public boolean isSccess() {
        return isSccess;
    }

    public void setSccess(boolean sccess) {
        isSccess = sccess;
    }
}
