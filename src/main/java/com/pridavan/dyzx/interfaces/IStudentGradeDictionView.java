/*
 * Receives a grade dictionary request outcome: a LearnPlanDictionInfoBean on success, or an error
 * code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;

public interface IStudentGradeDictionView {
    void rspGradeDictionDataSuccess(LearnPlanDictionInfoBean learnPlanDictionInfoBean);

    void rspGradeDictionDataError(int errorCode, String msg);
}
