/*
 * Expert consult details arrive as an ExpertConsultDetailsBean, in a parameter named
 * expertDetailsBean. Both method names share the ExpertDetailsInfo stem.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.home.ExpertConsultDetailsBean;

/**
 * Result callbacks of ExpertConsultDetailsModel.getExpertConsultDetails: the parsed reply, or the
 * error code and message.
 */
public interface IExpertConsultDetailsView {
    void getExpertDetailsInfoError(int code, String msg);
    void getExpertDetailsInfo(ExpertConsultDetailsBean expertDetailsBean);
}
