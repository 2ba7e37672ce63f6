/*
 * Immutable event holding only the ended live's id, with no getter.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  直播结束事件: the live that ended.
 */
public class LiveEndUpdataEvent {
    private String liveId;

    public LiveEndUpdataEvent(String liveId) {
        this.liveId = liveId;
    }
}
