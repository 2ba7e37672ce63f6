/*
 * Holds one isUpdata boolean that the constructor sets; isUpdata and setUpdata read and replace
 * it.
 */
package com.pridavan.dyzx.event.student;

//色订计划取车弹框
public class MainExclCustEvent {
    private boolean isUpdata;

    public MainExclCustEvent(boolean isUpdata) {
        this.isUpdata = isUpdata;
    }

    public boolean isUpdata() {
        return isUpdata;
    }

    public void setUpdata(boolean updata) {
        isUpdata = updata;
    }
}
