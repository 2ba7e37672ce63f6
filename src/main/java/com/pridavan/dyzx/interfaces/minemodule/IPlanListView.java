/*
 * Passes either a HabitPlanInfoBean or an int status and a message to the implementer.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.habitsquare.HabitPlanInfoBean;

public interface IPlanListView {
    void getPlanList(HabitPlanInfoBean bean);
    void getPlanListError(int status, String msg);
}
