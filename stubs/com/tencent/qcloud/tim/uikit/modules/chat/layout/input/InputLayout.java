package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

public class InputLayout {
}
