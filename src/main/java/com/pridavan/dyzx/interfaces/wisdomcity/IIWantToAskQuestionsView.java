package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseStringBean;

/**
 * Result callbacks of WisdomCityModel.iWantToAskQuestions (ApiUrls.iWantToAskQuestionsUrl): the
 * parsed reply, or the error code and message.
 */
public interface IIWantToAskQuestionsView {
    void iWantToAskQuestionsError(int code, String msg);
    void iWantToAskQuestions(BaseStringBean bean);
}
