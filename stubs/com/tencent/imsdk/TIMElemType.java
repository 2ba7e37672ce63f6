package com.tencent.imsdk;

public class TIMElemType {
}
