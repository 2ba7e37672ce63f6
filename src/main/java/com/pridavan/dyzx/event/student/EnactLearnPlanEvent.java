/*
 * Carries one mutable boolean flag that the constructor sets and that isUpdata and setUpdata read
 * and replace.
 */
package com.pridavan.dyzx.event.student;

/**
 * 制定学习计划发布状态更新
 */
public class EnactLearnPlanEvent {
    private  boolean isUpdata;

    public EnactLearnPlanEvent(boolean isUp){
            isUpdata=isUp;
    }

    public boolean isUpdata() {
        return isUpdata;
    }

    public void setUpdata(boolean updata) {
        isUpdata = updata;
    }
}
