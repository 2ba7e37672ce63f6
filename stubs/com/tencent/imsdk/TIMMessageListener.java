package com.tencent.imsdk;

public class TIMMessageListener {
}
