/*
 * Carries a single boolean flag, set by the constructor and later readable or changeable through
 * its accessors.
 */
package com.pridavan.dyzx.ydoctorai.event;

public class YdChatListEvent {
    private boolean isUpData;

    public YdChatListEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
