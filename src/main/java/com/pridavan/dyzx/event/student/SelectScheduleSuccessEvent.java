/*
 * Reschedule success event carrying one rightsId.
 */
package com.pridavan.dyzx.event.student;

/**
 * 改签成功事件
 */

public class SelectScheduleSuccessEvent {

    /**
     * Final with no setter, so it never changes.
     */
    private final String rightsId;

    public SelectScheduleSuccessEvent(String rightsId) {
        this.rightsId = rightsId;
    }

    public String getRightsId() {
        return rightsId;
    }

}
