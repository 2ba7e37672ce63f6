/*
 * Click callback whose only argument is the clicked View.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface ISelfInfoGiListener {

    void mOnClick(View view);
}
