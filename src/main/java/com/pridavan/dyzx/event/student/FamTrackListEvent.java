/*
 * Holds one isUpData boolean that the constructor sets; isUpData and setUpData read and overwrite
 * it.
 */
package com.pridavan.dyzx.event.student;

//家庭追踪评价列表状态，是否为空
public class FamTrackListEvent {
    private boolean isUpData;

    public FamTrackListEvent(boolean upData) {
        isUpData = upData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
