package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.MyExpertsConsultDetailsBean;

/**
 * Result callbacks of MyExpertConsultModel.getMyExpertConsultDetails
 * (ApiUrls.expertConsultAnswerInfoUrl): the parsed reply, or the error code and message.
 */
public interface IMyExpertConsultDetailsView {
    void getMyExprtInfoError(int code, String msg);
    void getMyExprtConsultInfo(MyExpertsConsultDetailsBean info);
}
