/*
 * Receives mall screen results: banner data, a book list page together with its search keyword,
 * book detail, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.Banner;
import com.pridavan.dyzx.bean.student.GoodsDetailRoot;
import com.pridavan.dyzx.bean.student.MallPageRoot;

/**
 * 商城接口回调
 */
public interface ShoppingMallFrgView {

    void BannerData(Banner Data);

    void BookListData(MallPageRoot Data, String keyWord);

    void BookDetailData(GoodsDetailRoot Data);

    void rspDataError(int code, String Msg);
}
