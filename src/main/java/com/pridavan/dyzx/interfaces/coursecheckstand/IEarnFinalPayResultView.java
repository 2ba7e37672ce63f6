/*
 * Receives the final payment result bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.EarnFinalPayResultBean;

public interface IEarnFinalPayResultView {

    void getEarnFinalPayResultData(EarnFinalPayResultBean resultBean);

    void getEarnFinalPayResultError(int code, String msg);
}
