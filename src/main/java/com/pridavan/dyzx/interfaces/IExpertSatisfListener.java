/*
 * Single click callback that receives only the clicked View.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface IExpertSatisfListener {
    void click(View view);
}
