/*
 * Holds one mutable flag that tells receivers whether to reload after a paper is created or
 * edited.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  创建/编辑试卷事件
 */
public class CreatPagerEvent {


    /**
     * 是否刷新数据
     */
    private boolean isUpData;


    public CreatPagerEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
