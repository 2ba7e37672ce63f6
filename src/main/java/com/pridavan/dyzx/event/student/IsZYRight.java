/*
 * Holds one isClose boolean; the constructor always overwrites the false initializer, so the value
 * comes from the caller.
 */
package com.pridavan.dyzx.event.student;

/**
 * 是自由人吗
 */
public class IsZYRight {
    private boolean isClose = false;

    public IsZYRight(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }


}
