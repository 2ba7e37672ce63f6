package com.pridavan.dyzx.bean.student.home;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of StudyHomeModel.getBanner (ApiUrls.homePageCarouselUrl): only code and msg are read, from
 * BaseBean.
 */
public class HomeBannerBean extends BaseBean implements Serializable {
}
