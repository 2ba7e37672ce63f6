package com.pridavan.dyzx.utils;

/**
 * dp, sp and pixel conversion: ScreenUtils2's.
 */
public class DensityUtils extends ScreenUtils2 {
}
