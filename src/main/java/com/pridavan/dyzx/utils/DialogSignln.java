package com.pridavan.dyzx.utils;

public class DialogSignln {
}
