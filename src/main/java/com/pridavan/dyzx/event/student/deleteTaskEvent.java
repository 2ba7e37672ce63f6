/*
 * Task deletion event carrying an isUpData flag and an optional hot-search item.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.student.HotSearchBean;

//删除任务事件
public class deleteTaskEvent {
    private boolean isUpData;
    /**
     * Stays null when the one-argument constructor is used, so getItem returns null unless setItem
     * is called.
     */
    private HotSearchBean.HotSearch item;

    public deleteTaskEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public HotSearchBean.HotSearch getItem() {
        return item;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setItem(HotSearchBean.HotSearch item) {
        this.item = item;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }

    public deleteTaskEvent(boolean isUpData, HotSearchBean.HotSearch item) {
        this.isUpData = isUpData;
        this.item = item;
    }
}
