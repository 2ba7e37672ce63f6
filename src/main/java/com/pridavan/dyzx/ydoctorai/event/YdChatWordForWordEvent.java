/*
 * Bundles a mutable boolean flag with an int index; both come from the constructor and have
 * setters, and the index is stored without any range check.
 */
package com.pridavan.dyzx.ydoctorai.event;

public class YdChatWordForWordEvent {
    private boolean isUpData;
    private int index;

    public YdChatWordForWordEvent(boolean isUpData, int index) {
        this.isUpData = isUpData;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
