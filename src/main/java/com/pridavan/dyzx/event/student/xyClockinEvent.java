/*
 * Check-in success event carrying an isUpData flag and an optional course info item from the
 * exclusive info data.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.student.study.ExclusiveInforBean;

//新打卡成功事件
public class xyClockinEvent {
    private boolean isUpData;
    /**
     * Null after the one-argument constructor; getItem then returns null until setItem or the
     * two-argument constructor supplies an item.
     */
    private ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean item;

    public xyClockinEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean getItem() {
        return item;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setItem(ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean item) {
        this.item = item;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }

    public xyClockinEvent(boolean isUpData, ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean item) {
        this.isUpData = isUpData;
        this.item = item;
    }
}
