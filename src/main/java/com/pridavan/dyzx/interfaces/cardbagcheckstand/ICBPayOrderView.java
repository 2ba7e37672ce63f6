/*
 * Receives the place-order reply for a card-bag order as BaseBean, or an error.
 */
package com.pridavan.dyzx.interfaces.cardbagcheckstand;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * 学生端 - 卡包订单编号下单（第二步：下单）Result
 */
public interface ICBPayOrderView {

    void getCBPayOrderData(BaseBean baseBean);

    void getCBPayOrderError(int code, String msg);
}
