/*
 * Immutable event pairing a club or activity id with an integer change type, both exposed through
 * getters.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  读书会变化事件: the club or activity and what changed.
 */
public class ReadingGroupEvent {
    private String id;
    private int type;

    public ReadingGroupEvent(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
