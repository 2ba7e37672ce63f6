/*
 * Uses the same reply type as the full-list callback, but for the paged request; failure passes
 * the code and message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiHistoryDetailListResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.getHistoryListData
 * (ApiUrls.listHistoryDetailPageUrl): the parsed reply, or the error code and message.
 */
public interface IYDoctorAHistoryDetailListView {
    void getHistDetListSuccess(YDoctorAiHistoryDetailListResponse bean);
    void getHistDetListError(int errCode, String message);
}
