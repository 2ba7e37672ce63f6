/*
 * Receives audio chapter info as one bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.audio;

import com.pridavan.dyzx.bean.student.AudioChapterInfoBean;

public interface IAudioChapterInfoView {

    void getChapterInfoData(AudioChapterInfoBean listBean);

    void getChapterInfoError(int code, String msg);
}
