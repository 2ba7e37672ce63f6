/*
 * Receives the speech reply carrying the audio url under data, or the error code and message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiMp3SpeechResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.getSpeechUrl (ApiUrls.getSpeechUrl): the parsed
 * reply, or the error code and message.
 */
public interface IYDoctorAMp3SpeechView {
    void getDataSuccess(YDoctorAiMp3SpeechResponse bean);
    void getDataError(int errCode, String message);
}
