/*
 * Immutable event wrapping one playback position in seconds, read back through getProgress.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  同步播放进度事件: the position in seconds.
 */
public class SynChProgressEvent {
    private int progress;

    public SynChProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
