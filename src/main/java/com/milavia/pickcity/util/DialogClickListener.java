/*
 * Callback for dialog button clicks, receiving button code and dialog.
 */
package com.milavia.pickcity.util;

import android.app.Dialog;

public interface DialogClickListener {
    /**
     * 点击回调 0 取消， 1 确认
     */
    void click(int type, Dialog dialog);
}
