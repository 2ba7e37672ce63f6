/*
 * Reports the refund commit as a BaseBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface IShoppingRefundView {
    void rspCommitRefrundData(BaseBean baseBean);
    void rspDataError(int type,String msg);
}
