/*
 * Refund result event for the order detail page, holding one callback flag set in the constructor.
 */
package com.pridavan.dyzx.event.student;

/**
 * 退款结果事件
 * 课程退款审核后调用
 * 订单详情页面调用
 */

public class UnRefundResultEvent {
    private boolean isCallBack;

    public UnRefundResultEvent(boolean isCallBack) {
        this.isCallBack = isCallBack;
    }

    public boolean isCallBack() {
        return isCallBack;
    }

    public void setCallBack(boolean callBack) {
        isCallBack = callBack;
    }

}
