/*
 * Immutable event storing one refresh flag that no getter exposes.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  家庭测评结果刷新事件.
 */
public class FamEvaluaResultEvent {
    private boolean refresh;

    public FamEvaluaResultEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
