package com.pridavan.dyzx.utils;

public class LocalImageScanner {
}
