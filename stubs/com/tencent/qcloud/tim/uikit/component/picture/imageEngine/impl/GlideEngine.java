package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

public class GlideEngine {
}
