/*
 * Has no fields, so the instance itself is the whole signal.
 */
package com.pridavan.dyzx.event.student;

/**
 * 群信息发生改变时，需要重新查询群
 */
public class IMGroupChangeEvent {
    public IMGroupChangeEvent() {
    }
}
