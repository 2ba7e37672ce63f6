/*
 * Receives plan status as a LearnPlanStatusDataBean, or an int type and message through
 * rspLearnPlanStatusError.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.LearnPlanStatusDataBean;

public interface ILearnPlanStatusDataView {
    void rspLearnPlanStatusSuccess(LearnPlanStatusDataBean bean);
    void rspLearnPlanStatusError(int type, String msg);
}
