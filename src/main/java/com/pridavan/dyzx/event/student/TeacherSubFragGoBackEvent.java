/*
 * Event carrying one isGoBack flag for returning from a child fragment to the main fragment of a
 * personal home page.
 */
package com.pridavan.dyzx.event.student;

/**
 * 进入个人主页，从子fragment退回到主Fragment的事件
 */

public class TeacherSubFragGoBackEvent {

    private boolean isGoBack;

    public TeacherSubFragGoBackEvent(boolean isGoBack) {
        this.isGoBack = isGoBack;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }
}
