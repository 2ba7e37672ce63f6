package com.pridavan.dyzx.base;

/**
 * Layout parameter helpers under another name: linearLayoutParams is LayoutParamsUtils's.
 */
public class ScrollListener extends LayoutParamsUtils {
}
