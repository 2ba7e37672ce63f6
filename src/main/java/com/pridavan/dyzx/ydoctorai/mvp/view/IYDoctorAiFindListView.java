/*
 * An implementer gets the whole YDoctorAiFindListResponse on success, or the int rst code and msg
 * text when the request fails.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFindListResponse;

/**
 * Result callbacks of YDoctorAiFindSubModel.getFindList (ApiUrls.AI_FIND_LIST): the parsed reply,
 * or the error code and message.
 */
public interface IYDoctorAiFindListView {
    void getAiFindListSuccess(YDoctorAiFindListResponse list);
    void aiFindListError(int rst, String msg);
}
