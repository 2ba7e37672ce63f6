/*
 * scheduleId and type are final and set once by the constructor, so an instance never changes.
 * TYPE_ENROLL, TYPE_CANCEL and TYPE_SIGN_IN name the type values.
 */
package com.pridavan.dyzx.event.student;

/***
 * 一对一报名按钮状态更新
 */
public class OneOnOneEnrollStatusEvent {

    public static final int TYPE_ENROLL = 1;//报名
    public static final int TYPE_CANCEL = 0;//取消报名
    public static final int TYPE_SIGN_IN = 2;//签到

    /**
     * 日程id
     */
    private final String scheduleId;

    /**
     * 1:报名，0：取消报名，2已经签到
     */
    private final int type;

    public OneOnOneEnrollStatusEvent(String scheduleId, int type) {
        this.scheduleId = scheduleId;
        // type is not checked against the three constants, so any int is accepted.
        this.type = type;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public int getType() {
        return type;
    }
}
