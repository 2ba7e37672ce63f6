/*
 * Immutable one-flag event: the value given to the constructor is what isShow returns to
 * receivers.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  活动提示显示事件: whether the list shows its hint header.
 */
public class ActionHineEvent {
    private boolean show;

    public ActionHineEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
