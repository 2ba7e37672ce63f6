/*
 * Delivers order details as an OrderDetailsBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.OrderDetailsBean;

public interface IOrderDetailView {
    void rspOrderDetailInfoData(OrderDetailsBean data);
    void rspDataError(int type,String msg);
}
