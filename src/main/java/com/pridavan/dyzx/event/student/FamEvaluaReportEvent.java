/*
 * Immutable event whose single refresh flag has no getter.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  家庭测评报告刷新事件.
 */
public class FamEvaluaReportEvent {
    private boolean refresh;

    public FamEvaluaReportEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
