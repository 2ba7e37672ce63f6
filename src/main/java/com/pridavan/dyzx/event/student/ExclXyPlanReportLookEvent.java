/*
 * Holds a single update flag, given to the constructor and exposed through isUpdate and setUpdate
 * without any other logic.
 */
package com.pridavan.dyzx.event.student;

public class ExclXyPlanReportLookEvent {
    private  boolean isUpdate;

    public ExclXyPlanReportLookEvent(boolean update) {
        isUpdate = update;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
