/*
 * Delivers the refund commit result as a BaseStringBean, and the order detail as an
 * OrderDetailInfoBean. One rspDataError serves both requests.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.OrderDetailInfoBean;

public interface IRefundView {
    void rspCommitRefrundData(BaseStringBean baseBean);
    void rspOrderDetailInfoData(OrderDetailInfoBean orderDetailInfoBean);
    void rspDataError(int type,String msg);
}
