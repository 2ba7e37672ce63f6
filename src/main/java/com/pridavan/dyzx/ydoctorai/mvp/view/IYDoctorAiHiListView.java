/*
 * An implementer gets the whole YDoctorAiHiListResponse on success, or an int code with msg text
 * when the request fails.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiHiListResponse;

/**
 * Result callbacks of YDoctorAiHiModel.getListData (ApiUrls.AI_HI_LIST): the parsed reply, or the
 * error code and message.
 */
public interface IYDoctorAiHiListView {
    void aiHiListError(int code, String msg);
    void getAiHiListSuccess(YDoctorAiHiListResponse bean);
}
