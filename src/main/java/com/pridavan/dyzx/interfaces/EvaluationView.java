/*
 * Receives an EvaluaSystemListBean list through reqUrlGetData and an EvaluaCodeInfoBean through
 * reqUrlEnterEvalua; failures arrive as an int code with a message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.EvaluaCodeInfoBean;
import com.pridavan.dyzx.bean.student.EvaluaSystemListBean;

public interface EvaluationView {

    void reqUrlGetData(EvaluaSystemListBean evaluaSystemListBean);

    void rspDataError(int code, String msg);

    void reqUrlEnterEvalua(EvaluaCodeInfoBean evaluaCodeInfoBean);
}
