/*
 * Make-up exam and make-up evaluation update event, carrying a single isUpData flag set in the
 * constructor.
 */
package com.pridavan.dyzx.event.student;

//补考-补评更新
public class RetestAndSuppleEvaluEvent {
    private boolean isUpData;

    public RetestAndSuppleEvaluEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
