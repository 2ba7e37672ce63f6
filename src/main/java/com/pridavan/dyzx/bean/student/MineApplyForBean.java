/*
 * Plain data holder in three nested levels. The outer object carries an int code, a String msg and
 * one DataBean. DataBean carries an int total and a list of RowsBean records, and each record
 * holds student, course, schedule, application and approval fields. No method calls another and
 * objects share no state, so each value is written by its setter and read back by its getter in
 * any order. Most getters return the stored value unchanged, null included. A group of String
 * getters in RowsBean instead replace a null or zero-length value with a fixed default, so callers
 * of those can skip null checks.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.util.List;

/**
 * Top level of the object tree. Each of its three values is returned exactly as set, with no
 * checks, so getData can return null and callers must test it before reaching the rows.
 */
public class MineApplyForBean {

    /**
     * Stays null until setData is called, and getData does not replace null with an empty
     * DataBean.
     */
    private DataBean data;
    /**
     * A primitive int, so an object whose setCode was never called reports 0; that cannot be told
     * apart from an explicit 0.
     */
    private int code;
    /**
     * Returned exactly as stored, null or empty included, unlike the defaulting String getters in
     * RowsBean.
     */
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Carries the row list together with a separate total count. The two are set independently and
     * nothing ties total to rows.size(), so total can be 25 while rows holds 10 entries. Code that
     * shows counts must pick the value it means.
     */
    public static class DataBean {

        private int total;
        /**
         * Null when never set. getRows returns this same list reference, so changes made through
         * the returned list are seen by this DataBean too.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One record. Most getters return the field untouched, possibly null, and the Object-typed
         * ones return whatever runtime type was assigned. The getters for scheduleNum, courseName,
         * applyReason, classStartTime, classEndTime, conferenceIdentityName, createTime,
         * courseSecondTypeName and approvalRemark return "" for null or zero-length values.
         * applyStatus instead falls back to "0".
         */
        public static class RowsBean {

            /**
             * Typed as the empty ParamsBean, so whatever is assigned here exposes no readable
             * values through this class.
             */
            private ParamsBean params;
            private String studentName;
            private String studentPhone;
            private String type;
            private String typeName;
            private String scheduleNum;
            private String courseName;
            private String regionId;
            /**
             * Declared as Object, so any value type fits. Readers must check the runtime type
             * before casting, and a null passes through getRegionName unchanged; the same holds
             * for every other Object field below.
             */
            private Object regionName;
            private Object regionParent;
            private Object regionParentId;
            /**
             * The record id is an Object while studentId and courseScheduleId are Strings.
             * Comparing ids therefore depends on runtime type: an Integer 5 does not equal the
             * String "5".
             */
            private Object id;
            private String addMethod;
            private String applyReason;
            private String applyStatus;
            private String studentId;
            private String courseScheduleId;
            /**
             * Primitive int, so an unset courseType reads as 0, the same as an explicit 0.
             */
            private int courseType;
            private Object courseId;
            private String classStartTime;
            private String classEndTime;
            /**
             * Kept as an int, with its text held separately in conferenceIdentityName. The two are
             * set independently and nothing here keeps them consistent.
             */
            private int conferenceIdentity;
            private String conferenceIdentityName;
            private Object conferenceScholarship;
            private Object conferenceScholarshipRemark;
            private Object conferenceScholarshipGrantStatus;
            private Object conferenceScholarshipGrantStatusName;
            private Object zhujiaoNum;
            private Object zhujiaoNumSettleClassYes;
            private Object zhujiaoNumSettleClassNo;
            private Object conferenceGroupNum;
            private Object conferenceGroupNumSettleClassYes;
            private Object conferenceGroupNumSettleClassNo;
            private Object conferenceTalNum;
            private Object learnRecordId;
            private Object isJoinSchedule;
            private Object createBy;
            private Object updateBy;
            private Object remark;
            private Object delFlag;
            private Object sourceType;
            private Object searchValue;
            private Object familyId;
            private Object label;
            private Object updateTime;
            private String createTime;
            private String courseSecondType;
            private String courseSecondTypeName;
            private Object attendanceExceptionType;
            private Object attendanceExceptionReason;
            private String approvalRemark;

            public ParamsBean getParams() {
                return params;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getScheduleNum() {
                // TextUtils.isEmpty is true for both null and "", so both become "". A value of "
                // " is not empty and is returned with its space.
                if(TextUtils.isEmpty(scheduleNum)){
                    return "";
                }
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public String getCourseName() {
                // Follows the same rule as getScheduleNum. Null gives "", "" gives "", and any
                // other text is returned as is, so the result can join string building without a
                // null check.
                if(TextUtils.isEmpty(courseName)){
                    return "";
                }
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getRegionId() {
                return regionId;
            }

            public void setRegionId(String regionId) {
                this.regionId = regionId;
            }

            public Object getRegionName() {
                return regionName;
            }

            public void setRegionName(Object regionName) {
                this.regionName = regionName;
            }

            public Object getRegionParent() {
                return regionParent;
            }

            public void setRegionParent(Object regionParent) {
                this.regionParent = regionParent;
            }

            public Object getRegionParentId() {
                return regionParentId;
            }

            public void setRegionParentId(Object regionParentId) {
                this.regionParentId = regionParentId;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getAddMethod() {
                return addMethod;
            }

            public void setAddMethod(String addMethod) {
                this.addMethod = addMethod;
            }

            public String getApplyReason() {
                // A missing reason comes back as "", so the result can be shown or concatenated
                // directly.
                if(TextUtils.isEmpty(applyReason)){
                    return  "";
                }
                return applyReason;
            }

            public void setApplyReason(String applyReason) {
                this.applyReason = applyReason;
            }



            public String getApplyStatus() {
                // Unlike the other defaulting getters, the fallback here is "0", not "". Null or
                // "" both read as "0", while "2" stays "2", so code comparing status strings sees
                // "0" for a record with no status.
                if(TextUtils.isEmpty(applyStatus)){
                    return "0";
                }
                return applyStatus;
            }

            /**
             * Stores the raw value; the "0" substitution happens only on read, so the field itself
             * can still hold null or "".
             */
            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            /**
             * Returns the primitive directly; there is no way to tell whether setCourseType was
             * ever called.
             */
            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public Object getCourseId() {
                return courseId;
            }

            public void setCourseId(Object courseId) {
                this.courseId = courseId;
            }

            public String getClassStartTime() {
                // An empty start time becomes "". classEndTime follows the same rule, so a record
                // with only a start time yields a start value and "" rather than a start value and
                // null.
                if(TextUtils.isEmpty(classStartTime)){
                    return "";
                }
                return classStartTime;
            }

            public void setClassStartTime(String classStartTime) {
                this.classStartTime = classStartTime;
            }

            public String getClassEndTime() {
                // Same fallback as getClassStartTime: null or "" returns "", anything else is
                // returned unchanged.
                if(TextUtils.isEmpty(classEndTime)){
                    return "";
                }

                return classEndTime;
            }

            public void setClassEndTime(String classEndTime) {
                this.classEndTime = classEndTime;
            }

            public int getConferenceIdentity() {
                return conferenceIdentity;
            }

            public void setConferenceIdentity(int conferenceIdentity) {
                this.conferenceIdentity = conferenceIdentity;
            }

            public String getConferenceIdentityName() {
                // Returns "" when the name is missing, even if conferenceIdentity holds a nonzero
                // code.
                if(TextUtils.isEmpty(conferenceIdentityName)){
                    return "";
                }

                return conferenceIdentityName;
            }

            public void setConferenceIdentityName(String conferenceIdentityName) {
                this.conferenceIdentityName = conferenceIdentityName;
            }

            public Object getConferenceScholarship() {
                return conferenceScholarship;
            }

            public void setConferenceScholarship(Object conferenceScholarship) {
                this.conferenceScholarship = conferenceScholarship;
            }

            public Object getConferenceScholarshipRemark() {
                return conferenceScholarshipRemark;
            }

            public void setConferenceScholarshipRemark(Object conferenceScholarshipRemark) {
                this.conferenceScholarshipRemark = conferenceScholarshipRemark;
            }

            public Object getConferenceScholarshipGrantStatus() {
                return conferenceScholarshipGrantStatus;
            }

            public void setConferenceScholarshipGrantStatus(Object conferenceScholarshipGrantStatus) {
                this.conferenceScholarshipGrantStatus = conferenceScholarshipGrantStatus;
            }

            public Object getConferenceScholarshipGrantStatusName() {
                return conferenceScholarshipGrantStatusName;
            }

            public void setConferenceScholarshipGrantStatusName(Object conferenceScholarshipGrantStatusName) {
                this.conferenceScholarshipGrantStatusName = conferenceScholarshipGrantStatusName;
            }

            public Object getZhujiaoNum() {
                return zhujiaoNum;
            }

            public void setZhujiaoNum(Object zhujiaoNum) {
                this.zhujiaoNum = zhujiaoNum;
            }

            public Object getZhujiaoNumSettleClassYes() {
                return zhujiaoNumSettleClassYes;
            }

            public void setZhujiaoNumSettleClassYes(Object zhujiaoNumSettleClassYes) {
                this.zhujiaoNumSettleClassYes = zhujiaoNumSettleClassYes;
            }

            public Object getZhujiaoNumSettleClassNo() {
                return zhujiaoNumSettleClassNo;
            }

            public void setZhujiaoNumSettleClassNo(Object zhujiaoNumSettleClassNo) {
                this.zhujiaoNumSettleClassNo = zhujiaoNumSettleClassNo;
            }

            public Object getConferenceGroupNum() {
                return conferenceGroupNum;
            }

            public void setConferenceGroupNum(Object conferenceGroupNum) {
                this.conferenceGroupNum = conferenceGroupNum;
            }

            public Object getConferenceGroupNumSettleClassYes() {
                return conferenceGroupNumSettleClassYes;
            }

            public void setConferenceGroupNumSettleClassYes(Object conferenceGroupNumSettleClassYes) {
                this.conferenceGroupNumSettleClassYes = conferenceGroupNumSettleClassYes;
            }

            public Object getConferenceGroupNumSettleClassNo() {
                return conferenceGroupNumSettleClassNo;
            }

            public void setConferenceGroupNumSettleClassNo(Object conferenceGroupNumSettleClassNo) {
                this.conferenceGroupNumSettleClassNo = conferenceGroupNumSettleClassNo;
            }

            public Object getConferenceTalNum() {
                return conferenceTalNum;
            }

            public void setConferenceTalNum(Object conferenceTalNum) {
                this.conferenceTalNum = conferenceTalNum;
            }

            public Object getLearnRecordId() {
                return learnRecordId;
            }

            public void setLearnRecordId(Object learnRecordId) {
                this.learnRecordId = learnRecordId;
            }

            public Object getIsJoinSchedule() {
                return isJoinSchedule;
            }

            public void setIsJoinSchedule(Object isJoinSchedule) {
                this.isJoinSchedule = isJoinSchedule;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(Object delFlag) {
                this.delFlag = delFlag;
            }

            public Object getSourceType() {
                return sourceType;
            }

            public void setSourceType(Object sourceType) {
                this.sourceType = sourceType;
            }

            public Object getSearchValue() {
                return searchValue;
            }

            public void setSearchValue(Object searchValue) {
                this.searchValue = searchValue;
            }

            public Object getFamilyId() {
                return familyId;
            }

            public void setFamilyId(Object familyId) {
                this.familyId = familyId;
            }

            public Object getLabel() {
                return label;
            }

            public void setLabel(Object label) {
                this.label = label;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getCreateTime() {
                // createTime is read with the "" fallback, while updateTime is an Object returned
                // raw. The two timestamps therefore differ in both type and null handling.
                if(TextUtils.isEmpty(createTime)){
                    return "";
                }
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCourseSecondType() {
                return courseSecondType;
            }

            public void setCourseSecondType(String courseSecondType) {
                this.courseSecondType = courseSecondType;
            }

            public String getCourseSecondTypeName() {
                // Falls back to "", whereas getCourseSecondType for the paired code returns null
                // when unset.
                if(TextUtils.isEmpty(courseSecondTypeName)){
                    return "";
                }
                return courseSecondTypeName;
            }

            public void setCourseSecondTypeName(String courseSecondTypeName) {
                this.courseSecondTypeName = courseSecondTypeName;
            }

            public Object getAttendanceExceptionType() {
                return attendanceExceptionType;
            }

            public void setAttendanceExceptionType(Object attendanceExceptionType) {
                this.attendanceExceptionType = attendanceExceptionType;
            }

            public Object getAttendanceExceptionReason() {
                return attendanceExceptionReason;
            }

            public void setAttendanceExceptionReason(Object attendanceExceptionReason) {
                this.attendanceExceptionReason = attendanceExceptionReason;
            }

            public String getApprovalRemark() {
                // Falls back to "", whereas the Object-typed remark field is returned raw.
                if(TextUtils.isEmpty(approvalRemark)){
                    return "";
                }
                return approvalRemark;
            }

            public void setApprovalRemark(String approvalRemark) {
                this.approvalRemark = approvalRemark;
            }

            /**
             * Has no fields or methods, so an instance carries nothing readable and only fills the
             * params slot.
             */
            public static class ParamsBean {
            }
        }
    }
}
