/*
 * Delivers the learning-plan data as a FormulateLearnPlanDataBean, or an int type and message on
 * error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.FormulateLearnPlanDataBean;

public interface IFormulateLearnPlanDataView {
    void rspDataSuccess(FormulateLearnPlanDataBean bean);
    void rspDataError(int type, String msg);
}
