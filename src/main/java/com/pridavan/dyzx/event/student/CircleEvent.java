/*
 * Immutable event holding one tab index, returned unchanged by getIndex.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  圈子刷新事件: the tab index to refresh.
 */
public class CircleEvent {
    private int index;

    public CircleEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
