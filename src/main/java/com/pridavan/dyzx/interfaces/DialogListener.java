/*
 * Receives a dialog's outcome, and commit names the confirmed action.
 */
package com.pridavan.dyzx.interfaces;

/**
 * Buttons of a two-button dialog: cancel, or commit with the key of the confirmed action.
 */
public interface DialogListener {
    void cancel();
    void commit(String key);
}
