/*
 * Lets the caller receive the typed growth-plan reply, or an error code with its message, through
 * two separate methods.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAddPlanResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.addGrowthPlan (ApiUrls.addGrowthPlanUrl): the
 * parsed reply, or the error code and message.
 */
public interface IYDoctorAAddGrowthPlanView {
    void getDataSuccess(YDoctorAiAddPlanResponse response);
    void getDataError(int errCode, String message);
}
