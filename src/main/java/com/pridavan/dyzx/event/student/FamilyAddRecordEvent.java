/*
 * Carries one isGoBack boolean, given to the constructor and replaceable through setGoBack.
 */
package com.pridavan.dyzx.event.student;

public class FamilyAddRecordEvent {
    private boolean isGoBack;
    public FamilyAddRecordEvent(boolean goBack){
        isGoBack=goBack;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }
}
