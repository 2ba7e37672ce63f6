/*
 * Receives the getWillAnswerQuestion result as a BaseBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

public interface IiWillAnswerQuestionView {
    void getWillAnswerQuestion(BaseBean baseBean);
    void getWillAnswerQuestionError(int code, String message);

}
