/*
 * Event holding one isGoBack flag, set in the constructor and changeable through setGoBack.
 */
package com.pridavan.dyzx.event.student;

/**
 * 设置信息
 * 是否返回设置界面
 */

public class SetInfoMessageEvent {

    private boolean isGoBack;

    public SetInfoMessageEvent(boolean isGoBack) {
        this.isGoBack = isGoBack;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }

}
