/*
 * Callback pair: success delivers a HomeBannerBean, and failure an int code and message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.HomeBannerBean;

public interface IStudentHomeBannerView {
    void getBannerList(HomeBannerBean homeBannerBean);
    void getBannerError(int code, String msg);
}
