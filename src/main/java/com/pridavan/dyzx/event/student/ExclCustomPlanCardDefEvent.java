/*
 * Wraps one update flag that the constructor sets and that isUpdate and setUpdate read and
 * replace, with no other logic.
 */
package com.pridavan.dyzx.event.student;

//色订计划办理取车确认
public class ExclCustomPlanCardDefEvent {
    private boolean isUpdate;

    public ExclCustomPlanCardDefEvent(boolean update) {
        isUpdate = update;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
