package com.pridavan.dyzx.utils;

public class ImageSaveUtils {
}
