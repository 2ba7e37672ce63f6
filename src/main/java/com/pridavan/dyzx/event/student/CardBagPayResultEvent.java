/*
 * Delivers a payment result notice: whether a callback came back, and which tab was current when
 * it arrived.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  接收支付结果事件
 */
public class CardBagPayResultEvent {

    /**
     * 是否回调
     */
    private boolean isCallBack;

    /**
     * 当前所在的TabPosition
     */
    private int currTabPosition;


    /**
     * The tab index is stored without a range check. Receivers must make sure it fits their own
     * tab list before using it.
     */
    public CardBagPayResultEvent(boolean isCallBack, int currTabPosition) {
        this.isCallBack = isCallBack;
        this.currTabPosition = currTabPosition;
    }

    public int getCurrTabPosition() {
        return currTabPosition;
    }

    public boolean isCallBack() {
        return isCallBack;
    }

    public void setCallBack(boolean callBack) {
        isCallBack = callBack;
    }

    public void setCurrTabPosition(int currTabPosition) {
        this.currTabPosition = currTabPosition;
    }
}
