package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.ExpertsConsultBean;

/**
 * Result callbacks of ExpertConsultModel.getExpertConsultList: the parsed reply, or the error code
 * and message.
 */
public interface IExpertConsultListView {
    void getExprtLisError(int code, String msg);
    void getExprtConsultList(ExpertsConsultBean response);
}
