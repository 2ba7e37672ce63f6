/*
 * Receives the delete reply as a plain BaseBean, since only its code and message matter, or an
 * error code with its message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.deleteGrowthPlan (ApiUrls.deleteGrowthPlanUrl): the
 * parsed reply, or the error code and message.
 */
public interface IYDoctorADeleteGrowthPlanView {
    void getDataSuccess(BaseBean response);
    void getDataError(int errCode, String message);
}
