/*
 * Immutable event storing one show flag, with no getter exposing it.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  复测动画事件.
 */
public class RetestAnimEvent {
    private boolean show;

    public RetestAnimEvent(boolean show) {
        this.show = show;
    }
}
