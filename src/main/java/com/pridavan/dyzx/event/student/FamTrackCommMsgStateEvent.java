/*
 * Carries one isUpData flag, fixed by the constructor and changeable afterwards through setUpData,
 * with no further state.
 */
package com.pridavan.dyzx.event.student;

public class FamTrackCommMsgStateEvent {
    private boolean isUpData;

  public FamTrackCommMsgStateEvent(boolean upData) {
        isUpData = upData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
