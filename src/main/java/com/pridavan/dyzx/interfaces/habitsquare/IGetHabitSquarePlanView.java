/*
 * Plans of one category arrive as a HabitPlanInfoBean. The callback carries no category id, so
 * implementers must track which category they asked for.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.HabitPlanInfoBean;

/**
 * Result callbacks of HabitSquareModel.getAllPlanInfoWithCategoryId
 * (ApiUrls.getAllHabitPlanInfoUrl): the parsed reply, or the error code and message.
 */
public interface IGetHabitSquarePlanView {
    void getHabitSquarePlanError(int errcode, String errmsg);
    void getHabitSquarePlan(HabitPlanInfoBean habitPlanInfoBean);
}
