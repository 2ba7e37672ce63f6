package com.pridavan.dyzx.utils;

public class AudioTimingManageUtils {
}
