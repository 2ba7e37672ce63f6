/*
 * Single callback passing the dialog's text to the listener as a String after it changes.
 */
package com.pridavan.dyzx.interfaces;

public interface DialogAddTextChangedListener {
    void afterTextChanged(String s);
}
