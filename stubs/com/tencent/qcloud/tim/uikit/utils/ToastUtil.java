package com.tencent.qcloud.tim.uikit.utils;

public class ToastUtil {
}
