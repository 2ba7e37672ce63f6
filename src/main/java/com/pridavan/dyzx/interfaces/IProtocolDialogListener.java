/*
 * Single click callback carrying an int type for the implementer to branch on.
 */
package com.pridavan.dyzx.interfaces;

public interface IProtocolDialogListener {
    void mOnClick(int type);
}
