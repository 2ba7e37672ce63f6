/*
 * Receives an EvaluaZyjzListBean through reqUrlZyjzEvalua and an EvaluaZyjzIsSignStateBean through
 * reqUrlIsSignState; failures arrive through rspDataError as a code and a message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.EvaluaZyjzIsSignStateBean;
import com.pridavan.dyzx.bean.student.EvaluaZyjzListBean;

public interface EvaluationZyjzView {

    void reqUrlZyjzEvalua(EvaluaZyjzListBean evaluaZyjzListBean);

    void rspDataError(int code, String msg);

    void reqUrlIsSignState(EvaluaZyjzIsSignStateBean evaluaZyjzIsSignStateBean);
}
