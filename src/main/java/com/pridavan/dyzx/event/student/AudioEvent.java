/*
 * Immutable event carrying one command string, which getPause returns unchanged.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  音频控制事件: "pause" or "timing".
 */
public class AudioEvent {
    private String pause;

    public AudioEvent(String pause) {
        this.pause = pause;
    }

    public String getPause() {
        return pause;
    }
}
