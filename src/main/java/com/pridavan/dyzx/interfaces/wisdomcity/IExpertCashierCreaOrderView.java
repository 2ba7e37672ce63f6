/*
 * Creating an expert consult order. The method names carry the spelling ICrOrdernfo, and success
 * returns an ExpertConsultCashierOrderBean, distinct from the cashier view's bean.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.home.ExpertConsultCashierOrderBean;

/**
 * Result callbacks of ExpertCashierModel.getExpertCaCashierCrOrder
 * (ApiUrls.addStudentExpertConsultAnswerOrderUrl): the parsed reply, or the error code and message.
 */
public interface IExpertCashierCreaOrderView {
    void getExpertAcCashierICrOrdernfoError(int code, String msg);
    void getExpertAcCashierICrOrdernfo(ExpertConsultCashierOrderBean expertConsultCashierOrderBean);
}
