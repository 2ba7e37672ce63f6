/*
 * Delivers either a QueryOrderPaySuccessBean or an int status and a message to the implementing
 * view.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.QueryOrderPaySuccessBean;

public interface IQueryOrderPaySuccessView {
    void queryOrderPaySuccess(QueryOrderPaySuccessBean bean);
    void queryOrderPaySuccessError(int status, String msg);
}
