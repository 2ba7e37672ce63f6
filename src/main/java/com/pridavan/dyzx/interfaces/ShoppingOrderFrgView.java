/*
 * Receives mall order results: the order list, a receipt reply as BaseBean, or an error code and
 * message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.ShopingederListBean;

/**
 * 商城订单接口回调
 */
public interface ShoppingOrderFrgView {

    void reqUrlGetData(ShopingederListBean Data);

    void reqUrlReceiptData(BaseBean Data);

    void rspDataError(int code, String Msg);
}
