/*
 * The response callback takes a bare BaseBean, and the error callback takes an int status and a
 * message.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.BaseBean;

public interface ILiveReportView {
    void rspLiveReportData(BaseBean bean);
    void rspLiveReportError(int status, String msg);
}
