// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): the camera of the video recorder.
// The app only uses the class as a lock.
package com.tencent.qcloud.tim.uikit.component.video;

public class CameraInterface {
}
