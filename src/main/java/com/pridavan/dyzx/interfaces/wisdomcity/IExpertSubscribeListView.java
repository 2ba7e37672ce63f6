package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;

/**
 * Result callbacks of WisdomCityModel.getExpertSubscribeList: the parsed reply, or the error code
 * and message.
 */
public interface IExpertSubscribeListView {
    void getDelCircleCommentError(int errorCode, String error);
    void getFinish();
    void getDelCircleComment(ExpertsSubscribeBean dataBean);
}
