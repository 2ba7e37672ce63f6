/*
 * Refund result event holding a callback flag and a tab position. Both values come straight from
 * the constructor and have setters.
 */
package com.pridavan.dyzx.event.student;

/**
 * 退款结果事件
 * 课程退款审核后调用
 */

public class RefundResultEvent {
    private boolean isCallBack;
    /**
     * Tab index passed by the sender; no range check is made here.
     */
    private int currTabPosition;

    public RefundResultEvent(boolean isCallBack, int currTabPosition) {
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
