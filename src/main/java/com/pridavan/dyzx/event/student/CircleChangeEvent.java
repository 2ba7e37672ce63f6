/*
 * Immutable event pairing a circle id with a change type; only the type has a getter, so receivers
 * cannot read the id.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  圈子变化事件: the circle (may be null) and what changed.
 */
public class CircleChangeEvent {
    private String id;
    private int type;

    public CircleChangeEvent(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
