/*
 * Holds one mutable flag that tells receivers whether audio playback should be closed.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  音频关闭事件
 */
public class AudioCloseEvent {

    /**
     * 是否关闭
     */
    private boolean isClose = false;


    public AudioCloseEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
