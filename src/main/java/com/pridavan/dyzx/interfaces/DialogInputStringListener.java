/*
 * Single callback that hands a content String to the listener.
 */
package com.pridavan.dyzx.interfaces;

public interface DialogInputStringListener {
    void click(String content);
}
