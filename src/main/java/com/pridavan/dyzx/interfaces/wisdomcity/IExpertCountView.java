package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.ExpertsCountBean;

/**
 * Result callbacks of ExpertConsultModel.getExpertTotalCount and
 * ExpertDothyModel.getExpertTotalCount: the parsed reply, or the error code and message.
 */
public interface IExpertCountView {
    void getSubscribeCountError(int code, String Errormsg);
    void getSubscribeCount(ExpertsCountBean bean);
}
