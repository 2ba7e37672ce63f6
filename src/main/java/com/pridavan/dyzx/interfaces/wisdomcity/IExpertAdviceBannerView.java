/*
 * Two expert models fetch banners through this view, and both yield a HomeBannerNewBean. The error
 * message parameter is written Errormsg.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.home.HomeBannerNewBean;

/**
 * Result callbacks of ExpertConsultModel.getExperAdviceBanner and
 * ExpertDothyModel.getExperAdviceBanner: the parsed reply, or the error code and message.
 */
public interface IExpertAdviceBannerView {
    void getExpertAdviceBannerError(int code, String Errormsg);
    void getExpertAdviceBannerData(HomeBannerNewBean bean);
}
