/*
 * Delivers user info as a LearnPlanUserInfoBean, or an int type and message on error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.LearnPlanUserInfoBean;

public interface ILearnOptPlanUserInfoView {
    void rspLearOptPlanUinfoData(LearnPlanUserInfoBean bean);
    void rspLearOptPlanUinfoDataError(int type, String msg);
}
