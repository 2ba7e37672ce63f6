/*
 * Immutable event wrapping one stream id, which receivers read back unchanged through getStreamId.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  直播提醒事件: the stream the reminder is for.
 */
public class LiveRemindEvent {
    private String streamId;

    public LiveRemindEvent(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }
}
