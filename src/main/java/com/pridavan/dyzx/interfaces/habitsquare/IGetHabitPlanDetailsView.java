/*
 * Delivers the details of one habit plan. Both methods are abstract interface methods, so every
 * implementer must supply both handlers.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.HabitPlanDetailsBean;

/**
 * Result callbacks of HabitSquareModel.getHabitPlanDetails (ApiUrls.habitSquareDetailUrl): the
 * parsed reply, or the error code and message.
 */
public interface IGetHabitPlanDetailsView {
    void getPlanDetailsError(int code, String msg);
    void getPlanDetails(HabitPlanDetailsBean bean);
}
