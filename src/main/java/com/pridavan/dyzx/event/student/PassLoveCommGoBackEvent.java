/*
 * Wraps one isSccess boolean that is fixed by the constructor and changeable through setSccess.
 */
package com.pridavan.dyzx.event.student;

public class PassLoveCommGoBackEvent {

    private boolean isSccess;

    public PassLoveCommGoBackEvent(boolean sccess) {
        isSccess = sccess;
    }

    public boolean isSccess() {
        return isSccess;
    }

    public void setSccess(boolean sccess) {
        isSccess = sccess;
    }
}
