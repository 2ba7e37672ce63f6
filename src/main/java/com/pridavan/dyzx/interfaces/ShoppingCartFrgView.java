/*
 * Receives cart data as ShoppingCartList on success, or an error code and message otherwise.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.ShoppingCartList;

public interface ShoppingCartFrgView {
    void  ShoppingCartData(ShoppingCartList shoppingCartList);

    /**
     * 获取数据失败
     *
     * @param errorCode
     * @param msg
     */
    void rspDataError(int errorCode, String msg);
}
