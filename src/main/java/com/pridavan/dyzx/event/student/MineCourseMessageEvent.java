/*
 * Pairs a go-back flag with the index of the tab that was showing; the constructor sets both
 * together.
 */
package com.pridavan.dyzx.event.student;

/***
 * -我的课程，点击消息列表进入消息详情，通知刷新列表
 */
public class MineCourseMessageEvent {
    private boolean isGoBack;
    private int  currTabPosition;//0为消息，1为提醒
    public MineCourseMessageEvent(boolean goBack,int currTabPosition){
        isGoBack=goBack;
        // The tab index is stored without a check, so a value other than 0 or 1 passes straight
        // through to getCurrTabPosition.
        this.currTabPosition=currTabPosition;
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
