package com.tencent.imsdk;

public class TIMCallBack {
}
