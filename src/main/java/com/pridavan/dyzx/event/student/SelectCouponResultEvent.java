/*
 * Coupon selection result for the confirm-payment screen, carrying a callback flag, the coupon id
 * and its amount.
 */
package com.pridavan.dyzx.event.student;

/**
 * 确认支付界面选择优惠券完成回显金额
 */

public class SelectCouponResultEvent {

    private boolean isCallBack;
    private String couponId;
    /**
     * The amount is kept as a string exactly as given; any parsing to a number is left to the
     * receiver.
     */
    private String couponAmount;

    public SelectCouponResultEvent(boolean isCallBack, String couponId, String couponAmount) {
        this.isCallBack = isCallBack;
        this.couponId = couponId;
        this.couponAmount = couponAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public boolean isCallBack() {
        return isCallBack;
    }

    public void setCallBack(boolean callBack) {
        isCallBack = callBack;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
