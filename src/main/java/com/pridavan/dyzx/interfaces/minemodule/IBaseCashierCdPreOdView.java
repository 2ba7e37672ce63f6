/*
 * On success it passes a CdPreOdCashDataBean with the price data, and on failure an int error code
 * and message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.CdPreOdCashDataBean;

/**
 * 获取大学夏令营价格
 **/
public interface IBaseCashierCdPreOdView {
    void getBaseCashierCdPreOd(CdPreOdCashDataBean baseCashierPreOrdView);

    void getBaseCashierCdPreOdError(int errorCode, String errorMsg);
}
