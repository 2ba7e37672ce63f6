/*
 * The card count for the current course arrives as a CurrCourseCardInfoBean. The callback carries
 * no course id, so callers must track which course they asked for.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.CurrCourseCardInfoBean;

/**
 * Result callbacks of SeminarDetailListModel.getCurrCourseCardInfo
 * (ApiUrls.cardCountByCourseIdUrl): the parsed reply, or the error code and message.
 */
public interface ICurrCourseCardInfoView {
    void getCurrCourseCardInfoError(int code, String msg);
    void getCurrCourseCardInfo(CurrCourseCardInfoBean bean);
}
