/*
 * Immutable event carrying one result code, which receivers compare against zero through getCode.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  其他支付方式结果事件: 0 when paid.
 */
public class PayOtherEvent {
    private int code;

    public PayOtherEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
