/*
 * Receives an AccountBalanceBean result, or an int error code with its message on failure.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.AccountBalanceBean;

public interface AccBalanceFrgView {
    void rspAccBalanceData(AccountBalanceBean accountBalanceBean);
    void rspDataError(int code, String msg);
}
