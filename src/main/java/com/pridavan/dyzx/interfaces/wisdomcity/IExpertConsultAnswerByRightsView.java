/*
 * Adding an expert consult answer by rights. Success is a BaseStringBean, in a parameter named
 * ban.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseStringBean;

/**
 * Result callbacks of ExpertDothyModel.addExpertConsultAnswerByRights
 * (ApiUrls.addExpertConsultAnswerByRightsUrl): the parsed reply, or the error code and message.
 */
public interface IExpertConsultAnswerByRightsView {
    void getExpertAbrDataError(int code, String msg);
    void getExpertAbrData(BaseStringBean ban);
}
