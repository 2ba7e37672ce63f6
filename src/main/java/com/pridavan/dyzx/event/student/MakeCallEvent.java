/*
 * Carries a single isGoBack flag, set by the constructor and changeable through setGoBack.
 */
package com.pridavan.dyzx.event.student;

public class MakeCallEvent {

    private  boolean isGoBack;
    public  MakeCallEvent(boolean goBack){
         isGoBack=goBack;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }
}
