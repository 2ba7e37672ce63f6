/*
 * Passes either a MyEvaluationFamilyInfoBean or an int status and a message to the implementer.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.MyEvaluationFamilyInfoBean;

public interface ISelfInfoGiEvalFamyView {
    void getEvalFamyInfoSucc(MyEvaluationFamilyInfoBean bean);
    void getEvalFamyInfoError(int status, String msg);
}
