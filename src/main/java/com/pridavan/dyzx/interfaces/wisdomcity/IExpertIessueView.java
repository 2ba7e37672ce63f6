package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;

/**
 * Result callbacks of ExpertConsultModel.getExpertIssueLabelList and
 * ExpertDothyModel.getExpertIssueLabelList: the parsed reply, or the error code and message.
 */
public interface IExpertIessueView {
    void getExpertIessueListError(int code, String msg);
    void getExpertIessueList(AgeLabelListBean bean);
}
