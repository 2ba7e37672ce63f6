/*
 * Expert advice detail as an ExpertAdviceDetailBean, which comes from the root bean package rather
 * than a student subpackage like most sibling views' beans.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.ExpertAdviceDetailBean;

/**
 * Result callbacks of WisdomCityModel.getExpertAdviceDetailData: the parsed reply, or the error
 * code and message.
 */
public interface IExpertAdviceDetailView {
    void getExpertAdviceDetailDataError(int errorCode, String errorMsg);
    void getExpertAdviceDetailData(ExpertAdviceDetailBean bean);
}
