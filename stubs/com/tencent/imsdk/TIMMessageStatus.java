package com.tencent.imsdk;

public class TIMMessageStatus {
}
