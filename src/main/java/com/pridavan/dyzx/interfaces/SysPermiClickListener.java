/*
 * Reports a click code together with the Dialog it came from.
 */
package com.pridavan.dyzx.interfaces;

import android.app.Dialog;

public interface SysPermiClickListener {
    void click(int click, Dialog dialog);

}
