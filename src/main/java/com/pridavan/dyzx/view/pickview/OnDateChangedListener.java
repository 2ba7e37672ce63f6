package com.pridavan.dyzx.view.pickview;

/**
 * Called with the picked date; month runs 1 to 12.
 */
public interface OnDateChangedListener {
    void dateChanged(int year, int month, int dayOfMonth, int hour, int minute, int second);
}
