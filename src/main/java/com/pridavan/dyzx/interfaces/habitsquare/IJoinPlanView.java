/*
 * Result of joining a habit plan. The callback carries no plan id, so the implementer must track
 * which plan it joined.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.JoinPlanBean;

/**
 * Result callbacks of HabitSquareModel.joinPlan (ApiUrls.joinHabitPlanUrl): the parsed reply, or
 * the error code and message.
 */
public interface IJoinPlanView {
    void joinPlanError(int errcode, String errmsg);
    void joinPlan(JoinPlanBean joinPlanBean);
}
