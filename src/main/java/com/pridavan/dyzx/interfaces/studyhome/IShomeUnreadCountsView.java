/*
 * Success delivers a BaseStringBean, and failure an int code and message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.BaseStringBean;

public interface IShomeUnreadCountsView {
    void getCountsPlan(BaseStringBean baseStringBean);

    void getCountsPlanError(int code, String msg);
}
