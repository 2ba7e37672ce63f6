/*
 * Immutable event carrying one marker string, which getGoBack returns unchanged for receivers to
 * compare.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  测评建议事件: "goBack" when the proposal page returns.
 */
public class EvaProposalEvent {
    private String goBack;

    public EvaProposalEvent(String goBack) {
        this.goBack = goBack;
    }

    public String getGoBack() {
        return goBack;
    }
}
