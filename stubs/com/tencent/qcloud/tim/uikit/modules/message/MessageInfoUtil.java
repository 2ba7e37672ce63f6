package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfoUtil {
}
