package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.SeminarDetailListBean;

/**
 * Result callbacks of SeminarDetailListModel.getSeminarDetailList: the parsed reply, or the error
 * code and message.
 */
public interface ISeminalDetailListView {
    void getSeminarDetailListError(int code, String msg);
    void getSeminarDetailList(SeminarDetailListBean bean);
}
