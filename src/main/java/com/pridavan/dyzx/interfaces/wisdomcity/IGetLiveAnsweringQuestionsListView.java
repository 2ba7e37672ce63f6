package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.ExpertsLiveBean;

/**
 * Result callbacks of WisdomCityModel.getLiveAnsweringQuestionsList: the parsed reply, or the error
 * code and message.
 */
public interface IGetLiveAnsweringQuestionsListView {
    void getLiveAnsweringQuestionsListError(int errorCode, String message);
    void getLiveAnsweringQuestionsList(ExpertsLiveBean expertsLiveBean);
}
