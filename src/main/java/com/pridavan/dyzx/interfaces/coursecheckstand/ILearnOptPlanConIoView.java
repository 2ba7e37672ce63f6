/*
 * Delivers a LearnPlanDictionInfoBean, or an int type and message through the paired error method.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;

public interface ILearnOptPlanConIoView {
    void rspLearOptPlanCinfoData(LearnPlanDictionInfoBean bean);
    void rspLearOptPlanCinfoDataError(int type, String msg);
}
