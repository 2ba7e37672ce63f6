/*
 * Three actions from an evaluation map: jump with type, position and info, view details by ids, or
 * continue at a position.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.evalmap.MyEvaluationMapBean;

public interface MyEvaluationViewInterface {
    void  jumpEvaluation(int type, int position, MyEvaluationMapBean.DataDTO.InfoDTO infoDTO);
    void  viewDetails(String evaluateId,String evaluateType,String isread);
    void   continueEvaluation(int position);
}
