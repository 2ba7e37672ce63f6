/*
 * Immutable event carrying one visibility flag, read back through isShow.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  医博士显示事件.
 */
public class YiDoctorEvent {
    private boolean show;

    public YiDoctorEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
