/*
 * Deleting a question answer. The trailing Z in the interface name is kept as declared, and
 * success yields a BaseBean.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of WisdomCityModel.deleteQuestionAnswer (ApiUrls.deleteQuestionAnswerUrl): the
 * parsed reply, or the error code and message.
 */
public interface IDeleteQuestionAnswerZView {
    void getDeleteQuestionAnswerError(int code, String msg);
    void getDeleteQuestionAnswer(BaseBean baseBean);
}
