package com.pridavan.dyzx.utils;

/**
 * The app's typefaces: www.yishanxiang's AppFonts.
 */
public class AppFonts extends www.yishanxiang.core.base.AppFonts {
}
