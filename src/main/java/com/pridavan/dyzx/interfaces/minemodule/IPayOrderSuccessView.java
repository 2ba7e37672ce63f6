/*
 * Delivers either a CoursePayResultBean or an int status and a message to the implementing view.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.home.CoursePayResultBean;

public interface IPayOrderSuccessView {
    void payOrderSuccess(CoursePayResultBean bean);
    void payOrderSuccessError(int status, String msg);
}
