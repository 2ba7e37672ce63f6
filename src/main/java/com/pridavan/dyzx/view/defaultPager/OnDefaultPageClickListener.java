/*
 * A single callback with no arguments, fired by the default pages' buttons.
 */
package com.pridavan.dyzx.view.defaultPager;

public interface OnDefaultPageClickListener {

    void onClick();
}
