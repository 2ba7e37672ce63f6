/*
 * Progress bar refresh event for the plan page, carrying one isUpData flag set in the constructor.
 */
package com.pridavan.dyzx.event.student;

//规划页面上面进度条每次家长评价、答疑、评论后更新
public class onOnOneXyEvaluEvent {
    private boolean isUpData;

    public onOnOneXyEvaluEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
