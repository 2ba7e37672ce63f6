package com.pridavan.dyzx.utils;

public class DensityUtils {
}
