package com.tencent.imsdk;

public class TIMManager {
}
