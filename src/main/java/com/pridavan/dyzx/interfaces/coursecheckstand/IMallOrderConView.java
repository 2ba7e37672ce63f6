/*
 * Defines a success and error pair for each of five operations: Alipay payment, WeChat payment,
 * coupon payment, shop cart update, and right order. Each error method takes only an int type and
 * message, so the caller must route each failure to the method for its own operation.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.adapter.student.cart.MallOrderConItem;
import com.pridavan.dyzx.bean.student.AliPayBean;
import com.pridavan.dyzx.bean.student.BookCartListben;
import com.pridavan.dyzx.bean.student.CouponPayBean;
import com.pridavan.dyzx.bean.student.WxPayBean;
import com.pridavan.dyzx.bean.student.camp.RightOrderBean;

public interface IMallOrderConView {
    void rspAliPaySucceed(AliPayBean bean);
    void rspAliPayError(int type, String msg);
    void rspWxPaySucceed(WxPayBean bean);
    void rspWxPayError(int type, String msg);
    /**
     * The coupon result comes with an orderId string as well as the CouponPayBean.
     */
    void rspCouponPaySucceed(CouponPayBean bean, String orderId);
    void rspCouponPayError(int type, String msg);
    /**
     * isDelete is a boxed Boolean, so unboxing a null value throws NullPointerException. The item
     * and pos identify the cart entry, and num and bean carry the new quantity and cart data.
     */
    void rspShopCartDataSucceed(Boolean isDelete, int num, MallOrderConItem item, int pos, BookCartListben bean);
    void rspShopCartDataError(int type, String msg);
    void rspRightOrderSucceed(RightOrderBean bean);
    void rspRightOrderError(int type, String msg);
}
