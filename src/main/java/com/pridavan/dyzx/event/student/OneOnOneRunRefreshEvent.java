/*
 * Has no fields; an instance signals by its type alone.
 */
package com.pridavan.dyzx.event.student;

/***
 * 一对一刷新
 */
public class OneOnOneRunRefreshEvent {


    public OneOnOneRunRefreshEvent() {
    }
}
