package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;

/**
 * Result callbacks of WisdomCityModel.getSubscribeList, MineFunctionModel.getQuestionList and
 * MineFunctionModel.getSubscribeList: the parsed reply, or the error code and message.
 */
public interface IGetSubscribeListView {
    void getSubscribeLisError(int errorCode, String message);
    void getSubscribeList(ExpertsSubscribeBean expertsSubscribeBean);
}
