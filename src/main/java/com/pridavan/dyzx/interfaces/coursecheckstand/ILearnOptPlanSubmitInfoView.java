/*
 * Reports the submit result as a generic BaseBean, or an int type and message on error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface ILearnOptPlanSubmitInfoView {
    void rspLearOptPlanSubmitInfoData(BaseBean bean);
    void rspLearOptPlanSubmitInfoError(int type, String msg);
}
