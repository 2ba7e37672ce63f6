/*
 * Holds one isUpData flag that is set at construction and replaceable through setUpData.
 */
package com.pridavan.dyzx.event.student;

public class ParentChildEvaluEvent {

    private boolean isUpData;

    public ParentChildEvaluEvent(boolean upData) {
        isUpData = upData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
