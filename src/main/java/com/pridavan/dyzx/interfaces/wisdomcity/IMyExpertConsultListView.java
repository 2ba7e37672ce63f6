package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.MyExpertsConsultBean;

/**
 * Result callbacks of MyExpertConsultModel.getMyExpertConsultList
 * (ApiUrls.myExpertConsultAnswerListUrl): the parsed reply, or the error code and message.
 */
public interface IMyExpertConsultListView {
    void getMyExprtLisError(int code, String error);
    void getMyExprtConsultList(MyExpertsConsultBean response);
}
