/*
 * An implementer gets the whole YDoctorAiQueryJlAndNhResponse on success, or an int code with msg
 * text when the request fails.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiQueryJlAndNhResponse;

/**
 * Result callbacks of YDoctorAiMainModel.getJlAndNh (ApiUrls.AI_QUERY_JL_AND_NH): the parsed reply,
 * or the error code and message.
 */
public interface IYDoctorAiJlAndNhView {
    void getDataSuccess(YDoctorAiQueryJlAndNhResponse bean);
    void dataError(int code, String msg);
}
