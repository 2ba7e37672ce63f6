/*
 * Receives a Banner result through BannerData, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.Banner;

public interface HgMallFrgView {
    void BannerData(Banner banners);
    void rspDataError(int code, String msg);
}
