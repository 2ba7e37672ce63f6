package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.SeminarDetailInfoBean;

/**
 * Result callbacks of SeminarDetailListModel.getSeminarDetailInfo: the parsed reply, or the error
 * code and message.
 */
public interface ISeminalDetailInfoView {
    void getSeminarDetailInfoError(int code, String msg);
    void getSeminarDetailInfo(SeminarDetailInfoBean bean);
}
