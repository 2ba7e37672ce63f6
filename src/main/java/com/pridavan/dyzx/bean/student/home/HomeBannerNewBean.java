package com.pridavan.dyzx.bean.student.home;

import com.pridavan.dyzx.bean.student.Banner;

/**
 * Reply of ExpertConsultModel.getExperAdviceBanner and ExpertDothyModel.getExperAdviceBanner: code
 * and msg come from BaseBean, the payload is under data.
 */
public class HomeBannerNewBean extends Banner {
}
