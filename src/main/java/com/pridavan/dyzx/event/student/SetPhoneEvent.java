/*
 * Phone number setting event with one isGoBack flag, given in the constructor and changeable
 * through setGoBack.
 */
package com.pridavan.dyzx.event.student;

/**
 * 设置手机号码
 * 是否返回设置界面
 */

public class SetPhoneEvent {

    private boolean isGoBack;

    public SetPhoneEvent(boolean isGoBack) {
        this.isGoBack = isGoBack;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }
}
