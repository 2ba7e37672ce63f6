/*
 * Holds one mutable flag that asks the course-detail player to close its audio notification. The
 * constructor always replaces the false initializer with its argument.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  通知关闭课程详情播放器
 */
public class AudioNotifCloseEvent {


    /**
     * 是否关闭音频通知
     */
    private boolean isCloseAudioNot = false;


    public AudioNotifCloseEvent(boolean isCloseAudioNot) {
        this.isCloseAudioNot = isCloseAudioNot;
    }

    public boolean isCloseAudioNot() {
        return isCloseAudioNot;
    }

    public void setCloseAudioNot(boolean closeAudioNot) {
        isCloseAudioNot = closeAudioNot;
    }
}
