/*
 * Single callback that passes a rate value to the listener as a String.
 */
package com.pridavan.dyzx.interfaces;

public interface DialogRateStringListener {
    void click(String rate);
}
