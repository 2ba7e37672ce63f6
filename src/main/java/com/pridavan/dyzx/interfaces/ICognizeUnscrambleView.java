/*
 * Receives a CommonProblemBean list through rspListData, or an int code with a message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.CommonProblemBean;

public interface ICognizeUnscrambleView {
    void rspListData(CommonProblemBean commonProblemBean);

    void rspDataError(int code, String msg);


}
