package com.tencent.imsdk;

public class TIMValueCallBack {
}
