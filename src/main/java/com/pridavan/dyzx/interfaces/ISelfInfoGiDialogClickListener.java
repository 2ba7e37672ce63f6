/*
 * Reports a tab selection with the clicked view and the tab's index.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface ISelfInfoGiDialogClickListener {
    void tabSelectOnClick(View imageView, int index);
}
