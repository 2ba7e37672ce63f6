/*
 * Holds one boolean; the constructor's isAdd argument is what isSccess returns until setSccess
 * replaces it.
 */
package com.pridavan.dyzx.event.student;

public class ExpertPaySuccessEvent {

        private boolean isSccess;

        public ExpertPaySuccessEvent(boolean isAdd){
            isSccess=isAdd;
        }

    public boolean isSccess() {
        return isSccess;
    }

    public void setSccess(boolean sccess) {
        isSccess = sccess;
    }
}
