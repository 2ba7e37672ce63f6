/*
 * Receives a live goods list request outcome: an H5LiveGoodsListBean, or an error code and
 * message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.home.H5LiveGoodsListBean;

public interface IH5LiveGoodsListView {
    void getLiveGoodsListError(int code, String msg);
    void getLiveGoodsListSuccess(H5LiveGoodsListBean h5LiveGoodsListBean);
}
