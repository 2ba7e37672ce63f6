/*
 * Wraps one isJump flag, set by the constructor and changeable through setJump.
 */
package com.pridavan.dyzx.event.student;

public class JumpLiveEvent {
    private boolean isJump;

    public JumpLiveEvent(boolean jump) {
        isJump = jump;
    }

    public boolean isJump() {
        return isJump;
    }

    public void setJump(boolean jump) {
        isJump = jump;
    }
}
