/*
 * Carries a go-back flag and the index of the tab that was current when signing in to a course.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  课程签到事件
 */
public class CourseSignInEvent {

    /**
     * 是否返回上一个页面
     */
    private boolean isGoBack;

    /**
     * 当前所在的TabPosition
     */
    private int currTabPosition;


    /**
     * The tab index is stored without a range check. Receivers must make sure it fits their tab
     * list.
     */
    public CourseSignInEvent(boolean isGoBack, int currTabPosition) {
        this.isGoBack = isGoBack;
        this.currTabPosition = currTabPosition;
    }

    public int getCurrTabPosition() {
        return currTabPosition;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setCurrTabPosition(int currTabPosition) {
        this.currTabPosition = currTabPosition;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }
}
