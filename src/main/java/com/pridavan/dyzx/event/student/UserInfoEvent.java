/*
 * User info update event with one isUpData flag, given in the constructor and changeable by
 * setter.
 */
package com.pridavan.dyzx.event.student;

//用户信息更新
public class UserInfoEvent {
    private boolean isUpData;

    public UserInfoEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
