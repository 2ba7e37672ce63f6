package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;

/**
 * Result callbacks of ExpertDothyModel.getSubscribeList: the parsed reply, or the error code and
 * message.
 */
public interface IExpertDothyListView {
    void getSubscribeLisError(int code, String Errormsg);
    void getSubscribeList(ExpertsSubscribeBean bean);
}
