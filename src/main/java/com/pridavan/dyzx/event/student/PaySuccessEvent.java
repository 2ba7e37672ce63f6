/*
 * Payment-success event holding the paid item's identifiers and two string flags, amountType and
 * isCnRsdCd. It is built through one of two constructors: one fills id, the other fills the three
 * course fields, and both set type, amountType and isCnRsdCd. Any field a constructor skips stays
 * null until its setter is called.
 */
package com.pridavan.dyzx.event.student;

import android.text.TextUtils;

/**
 * 支付成功的事件
 */

public class PaySuccessEvent {

    private int type;
    private String id;
    private String amountType; //是否是买课 1 是
    private String isCnRsdCd; //是否是续费标识 1是  2 否

    private String courseId;
    private String courseScheduleId;
    private String courseType;

    /**
     * The course fields stay null here, but getCourseScheduleId still returns an empty string for
     * them.
     */
    public PaySuccessEvent(int type, String id, String amountType, String isCnRsdCd) {
        this.type = type;
        this.id = id;
        this.amountType = amountType;
        this.isCnRsdCd = isCnRsdCd;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseScheduleId() {
        // TextUtils.isEmpty is true for both null and zero length, so callers get "" instead of
        // null, for example on an event built by the first constructor.
        if (TextUtils.isEmpty(courseScheduleId)) return "";
        return courseScheduleId;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getId() {
        return id;
    }

    public String getIsCnRsdCd() {
        return isCnRsdCd;
    }

    public int getType() {
        return type;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseScheduleId(String courseScheduleId) {
        this.courseScheduleId = courseScheduleId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCnRsdCd(String isCnRsdCd) {
        this.isCnRsdCd = isCnRsdCd;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The id stays null with this constructor.
     */
    public PaySuccessEvent(int type, String courseId, String courseScheduleId, String courseType, String amountType, String isCnRsdCd) {
        this.type = type;
        this.courseId = courseId;
        this.courseScheduleId = courseScheduleId;
        this.courseType = courseType;
        this.amountType = amountType;
        this.isCnRsdCd = isCnRsdCd;
    }
}
