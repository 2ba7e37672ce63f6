package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ShoppingOrderModel.BannerData (ApiUrls.splashScreenOrLoadPageUrl): only code and msg are
 * read, from BaseBean.
 */
public class HgProblemBean extends BaseBean implements Serializable {
}
