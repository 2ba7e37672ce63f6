/*
 * Receives the list as a RetestAndSuppleEvaluaBean, or an int type and message on error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.study.RetestAndSuppleEvaluaBean;

public interface IRetestAndSuppleEvaluaView {
    void rspListData(RetestAndSuppleEvaluaBean bean);
    void rspListDataError(int type, String msg);
}
