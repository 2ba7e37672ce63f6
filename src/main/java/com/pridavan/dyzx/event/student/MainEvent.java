/*
 * Carries two ints, posi and type; their zero initializers are always overwritten because the
 * constructor assigns both.
 */
package com.pridavan.dyzx.event.student;

public class MainEvent {
    private int posi=0;
    private int type=0;

    public MainEvent(int posi, int type) {
        this.posi = posi;
        this.type = type;
    }

    public int getPosi() {
        return posi;
    }

    public int getType() {
        return type;
    }

    public void setPosi(int posi) {
        this.posi = posi;
    }

    public void setType(int type) {
        this.type = type;
    }
}
