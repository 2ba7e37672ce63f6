/*
 * Receives order detail info, refund detail, and the un-refund result, all three through separate
 * success methods. A single rspDataError covers every failure, so the int type and message are the
 * only way to tell them apart.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.OrderDetailInfoBean;
import com.pridavan.dyzx.bean.student.OrderRefundDetailBean;

public interface IRefundDetailView {
    void rspOrderDetailInfoData(OrderDetailInfoBean orderDetailInfoBean);
    void rspRefrundDetailData(OrderRefundDetailBean orderRefundDetailBean);
    void rspDataError(int type,String msg);
    void rspUnRefundOrderData(BaseBean bean);
}
