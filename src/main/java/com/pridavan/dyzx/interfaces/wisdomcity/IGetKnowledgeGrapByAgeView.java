package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;

/**
 * Result callbacks of ExpertConsultModel.getKnowledgeGrapByAge,
 * ExpertDothyModel.getKnowledgeGrapByAge and WisdomCityModel.getKnowledgeGrapByAge: the parsed
 * reply, or the error code and message.
 */
public interface IGetKnowledgeGrapByAgeView {
    void getKnowledgeGrapByAgeError(int code, String msg);
    void getKnowledgeGrapByAge(AgeLabelListBean bean);
}
