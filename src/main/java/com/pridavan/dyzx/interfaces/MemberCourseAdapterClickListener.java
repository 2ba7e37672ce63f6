/*
 * Reports a click with an int type, the view and the item position.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface MemberCourseAdapterClickListener {
    void onAdapterClick(int type, View view, int position);
}
