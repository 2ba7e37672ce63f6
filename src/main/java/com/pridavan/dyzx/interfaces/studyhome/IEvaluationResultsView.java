/*
 * Callback pair: success delivers an EvaluationResultsBean, and failure delivers an int code and
 * message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.EvaluationResultsBean;

public interface IEvaluationResultsView {
    void getEvaluationResults(EvaluationResultsBean evaluationResultsBean);

    void getEvaluationResultsError(int code, String msg);
}
