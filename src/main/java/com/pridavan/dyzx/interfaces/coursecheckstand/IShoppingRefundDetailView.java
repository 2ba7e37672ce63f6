/*
 * Delivers refund detail as a ShopingOrderDetailInfoBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ShopingOrderDetailInfoBean;

public interface IShoppingRefundDetailView {
    void rspRefrundDetailData(ShopingOrderDetailInfoBean baseBean);
    void rspDataError(int type,String msg);
}
