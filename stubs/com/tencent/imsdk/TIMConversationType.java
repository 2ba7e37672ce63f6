package com.tencent.imsdk;

public class TIMConversationType {
}
