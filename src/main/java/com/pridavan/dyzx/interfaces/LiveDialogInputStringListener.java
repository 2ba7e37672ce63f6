package com.pridavan.dyzx.interfaces;

/**
 * Passes entered text along with whether the keyboard is showing at that moment.
 */
public interface LiveDialogInputStringListener {
    void click(String string, boolean isKeyboardShowing);
}
