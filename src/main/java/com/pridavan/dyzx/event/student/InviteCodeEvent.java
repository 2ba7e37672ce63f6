/*
 * Holds a single isGoBack boolean, set by the constructor and replaceable afterwards through
 * setGoBack.
 */
package com.pridavan.dyzx.event.student;

/**
 * 邀请码event更新
 */
public class InviteCodeEvent {
    private boolean  isGoBack;
    public InviteCodeEvent(boolean goBack){
        isGoBack=goBack;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }
}
