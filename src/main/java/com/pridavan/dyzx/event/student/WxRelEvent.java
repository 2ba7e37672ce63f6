/*
 * Event carrying one isRel flag, given in the constructor and changeable through setRel.
 */
package com.pridavan.dyzx.event.student;

public class WxRelEvent {
    private boolean isRel;

    public WxRelEvent(boolean isRel) {
        this.isRel = isRel;
    }

    public boolean isRel() {
        return isRel;
    }

    public void setRel(boolean rel) {
        isRel = rel;
    }
}
