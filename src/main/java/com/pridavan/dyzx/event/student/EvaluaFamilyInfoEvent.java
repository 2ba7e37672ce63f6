/*
 * Holds a single isGoBack boolean that is fixed at construction and can be changed later through
 * its setter.
 */
package com.pridavan.dyzx.event.student;

public class EvaluaFamilyInfoEvent {
    private boolean isGoBack;
    public EvaluaFamilyInfoEvent(boolean goBack){
        isGoBack=goBack;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }
}
