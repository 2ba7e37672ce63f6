package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {
}
