/*
 * Holds one mutable flag that tells receivers whether to reload after a family is created.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  创建家庭事件
 */
public class CreateFamilyEvent {

    /**
     * 是否刷新数据
     */
    private boolean isUpData;


    public CreateFamilyEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
