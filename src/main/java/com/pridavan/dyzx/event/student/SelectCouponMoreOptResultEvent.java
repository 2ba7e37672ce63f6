/*
 * Result event for confirming a multi-select of coupons, bundling a callback flag, a kind code and
 * the list of checked rows. The list reference is stored and returned as passed, so changes made
 * to it by the sender or the receiver are seen by both.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.student.SelectCouponListBean;

import java.util.List;

/**
 * 确认多选优惠券（一张或者多张）打包返回
 */

public class SelectCouponMoreOptResultEvent {

    private boolean isCallBack;
    //0 优惠券 1 体验卡
    private int type;

    /**
     * The list may be empty or null; nothing here checks it.
     */
    private List<SelectCouponListBean.DataBean.RowsBean> checkedCouponData;

    public SelectCouponMoreOptResultEvent(boolean isCallBack, int type, List<SelectCouponListBean.DataBean.RowsBean> checkedCouponData) {
        this.isCallBack = isCallBack;
        this.type = type;
        this.checkedCouponData = checkedCouponData;
    }

    public List<SelectCouponListBean.DataBean.RowsBean> getCheckedCouponData() {
        return checkedCouponData;
    }

    public int getType() {
        return type;
    }

    public boolean isCallBack() {
        return isCallBack;
    }

    public void setCallBack(boolean callBack) {
        isCallBack = callBack;
    }

    public void setCheckedCouponData(List<SelectCouponListBean.DataBean.RowsBean> checkedCouponData) {
        this.checkedCouponData = checkedCouponData;
    }

    public void setType(int type) {
        this.type = type;
    }
}
