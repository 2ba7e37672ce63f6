/*
 * Receives the order list, or an error through rspOrderListError. rspUnRefundOrderData returns a
 * BaseBean and has no error method of its own.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.OederListBean;

public interface IOrderListView {
    void rspOrderListData(OederListBean oederListBean);
    void rspOrderListError(int type,String msg);
    void rspUnRefundOrderData(BaseBean bean);
}
