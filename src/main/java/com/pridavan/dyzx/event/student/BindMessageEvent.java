/*
 * Holds one mutable flag that tells receivers whether to go back to the previous page after
 * binding.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  绑定消息事件
 */
public class BindMessageEvent {

    /**
     * 是否返回上一个页面
     */
    private boolean isGoBack;


    public BindMessageEvent(boolean isGoBack) {
        this.isGoBack = isGoBack;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }
}
