/*
 * The model reports back through these methods, handing over either the whole list response bean
 * or a numeric code with message text.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFbHiListResponse;

/**
 * Result callbacks of YDoctorAiFbHiModel.getHiData (ApiUrls.AI_FB_HI_LIST): the parsed reply, or
 * the error code and message.
 */
public interface IYDoctorAiFbHiListView {
    void aiFbHiListError(int code, String error);
    void getAiFbHiListSuccess(YDoctorAiFbHiListResponse aiFbHiListResponse);
}
