/*
 * Single button click callback that passes the clicked View.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface ISignInClickListener {
    void onBtnClick(View view);
}
