/*
 * Receives the mall payment result bean, or an error code and message on failure.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.ShopingPayResultBean;

/**
 * 商城支付结果界面接口回调
 */
public interface ShoppingPayResuitFrgView {

    void getPayResuitData(ShopingPayResultBean Data);
    void rspDataError(int code, String msg);
}
