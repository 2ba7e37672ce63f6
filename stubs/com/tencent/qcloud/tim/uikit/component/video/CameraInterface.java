package com.tencent.qcloud.tim.uikit.component.video;

public class CameraInterface {
}
