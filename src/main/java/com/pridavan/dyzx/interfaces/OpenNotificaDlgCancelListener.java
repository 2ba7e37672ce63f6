/*
 * Callback with no arguments fired for a cancel click.
 */
package com.pridavan.dyzx.interfaces;

public interface OpenNotificaDlgCancelListener {
    void cancelClick();
}
