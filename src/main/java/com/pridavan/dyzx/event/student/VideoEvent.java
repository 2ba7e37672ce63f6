/*
 * Immutable event carrying a command string and an integer type, both read through getters.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  视频控制事件: "pause" and, when given, a type (0 otherwise).
 */
public class VideoEvent {
    private String pause;
    private int type;

    public VideoEvent(String pause) {
        // The one-argument form leaves type at its default of 0.
        this.pause = pause;
    }

    public VideoEvent(String pause, int type) {
        this.pause = pause;
        this.type = type;
    }

    public String getPause() {
        return pause;
    }

    public int getType() {
        return type;
    }
}
