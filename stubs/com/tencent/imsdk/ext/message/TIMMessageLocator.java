package com.tencent.imsdk.ext.message;

public class TIMMessageLocator {
}
