/*
 * Holds a single isGoBack flag that is set at construction and changeable later by setGoBack.
 */
package com.pridavan.dyzx.event.student;

public class FamilyAddMemberEvent {
    private boolean isGoBack;
    public FamilyAddMemberEvent(boolean goBack){
        isGoBack=goBack;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }
}
