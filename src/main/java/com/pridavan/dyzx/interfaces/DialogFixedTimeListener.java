/*
 * Single callback, clickFixedTime, that receives a fixed time value as a String.
 */
package com.pridavan.dyzx.interfaces;

public interface DialogFixedTimeListener {
    void clickFixedTime(String time);
}
