package com.tencent.qcloud.tim.uikit.modules.chat;

public class ChatLayout {
}
