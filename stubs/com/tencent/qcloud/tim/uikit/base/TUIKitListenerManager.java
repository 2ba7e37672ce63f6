package com.tencent.qcloud.tim.uikit.base;

public class TUIKitListenerManager {
}
