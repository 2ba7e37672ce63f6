/*
 * Reports the order payment result as a generic BaseBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface IPayStudentOrderView {
    void getPayStudentOrderData(BaseBean xMPayBean);
    void getPayStudentOrderError(int type,String msg);
}
