package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.QuestionDetailBean;

/**
 * Result callbacks of WisdomCityModel.getQuestionAnswerDetail: the parsed reply, or the error code
 * and message.
 */
public interface IQuestionAnswerDetailView {
    void getQuestionAnswerDetailError(int errorCode, String errorMsg);
    void getQuestionAnswerDetail(QuestionDetailBean bean);
}
