/*
 * Receives an audio chapter's introduction bean, or an error code and message on failure.
 */
package com.pridavan.dyzx.interfaces.audio;

import com.pridavan.dyzx.bean.student.AudioIntoductionBean;

public interface IAudioChapterIntroductionView {

    void getIntroductionData(AudioIntoductionBean listBean);

    void getIntroductionError(int code, String msg);
}
