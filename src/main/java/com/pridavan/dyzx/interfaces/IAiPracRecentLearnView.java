/*
 * Receives a CommonProblemBean list through rspListData, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.CommonProblemBean;

public interface IAiPracRecentLearnView {
    void rspListData(CommonProblemBean commonProblemBean);

    void rspDataError(int code, String msg);

}
