package com.tencent.qcloud.tim.uikit.component;

public class TitleBarLayout {
}
