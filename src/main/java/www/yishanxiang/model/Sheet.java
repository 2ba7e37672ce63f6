/*
 * Holds the minute label exactly as passed to the constructor, so getMinute returns display text,
 * not a number, and select starts false in every instance.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * One choice of the sleep-timer sheet, e.g. "15分钟", and whether it is selected.
 */
public class Sheet implements Serializable {
    private String minute;
    private boolean select;

    public Sheet(String minute) {
        this.minute = minute;
    }

    public Sheet() {
    }

    public String getMinute() {
        return minute;
    }

    public boolean isSelect() {
        return select;
    }
}
