/*
 * Receives the daidong order list bean for my orders, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;

/** 我的订单 代动 列表数据
 */
public interface IDaidongListView {


    void rspOrderListData(DaidongListBean listBean);

    void rspOrderListError(int code, String msg);

}
