/*
 * Cashier info for an expert consult answer as an ExpertConsultCashierBean. It shares the
 * AcCashier naming with the create-order view but not its bean type.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.home.ExpertConsultCashierBean;

/**
 * Result callbacks of ExpertCashierModel.getExpertCaCashierPay
 * (ApiUrls.studentExpertConsultAnswerCashierUrl): the parsed reply, or the error code and message.
 */
public interface IExpertCashierView {
    void getExpertAcCashierInfoError(int code, String msg);
    void getExpertAcCashierInfo(ExpertConsultCashierBean expertConsultCashierBean);
}
