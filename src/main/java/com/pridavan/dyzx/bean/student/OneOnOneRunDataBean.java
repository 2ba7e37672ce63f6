/*
 * Models a paged list response. The top level carries code and msg, and data holds a DataBean with
 * the total count, page number, page size and a list of ItemBean rows. Each ItemBean describes one
 * listed course entry with its schedule, purchase and rights values. ChildBean is a separate
 * nested holder for a child's profile fields and is not referenced by the other types here. All of
 * them are plain mutable holders whose getters return the stored values, apart from
 * ItemBean.getRightsIds, which maps null or empty text to "".
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.util.List;

public class OneOnOneRunDataBean {

    /**
     * Nothing here reads code, so any success check is up to callers, and code reads 0 when it was
     * never set.
     */
    private int code;
    private String msg;
    /**
     * data stays null until setData is called, so getData().getRows() throws NullPointerException
     * when no data was set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * total, pageNum and pageSize are kept apart from rows, and nothing keeps rows.size() in
         * step with them. A caller that needs the page count must work it out itself: for example,
         * total 25 with pageSize 10 gives 3 pages, the last holding 5 rows.
         */
        private int total;
        /**
         * rows can be null as well as empty, and getRows hands back this same list object, so
         * changes made through it change this bean too.
         */
        private List<ItemBean> rows;
        private int pageNum;
        private int pageSize;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public List<ItemBean> getRows() {
            return rows;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRows(List<ItemBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Holds one listed entry. Most fields are text with no default, so their getters return null
     * when a value was never set.
     */
    public static class ItemBean {

        private String id;
        private String scheduleId;
        private String versionName;
        private String courseId;
        private String desc;
        private String studyPlanId;
        private String planDetailImg;
        private String cornerMark;
        private String coverImg;
        private String teacherNames;
        private String courseName;
        private String scheduleNum;
        /**
         * scheduleStatus, canBuy, isAlreadySigned, isSignUp and isBuy are strings, so tests on
         * them are string comparisons.
         */
        private String scheduleStatus;
        private String canBuy;
        private String isAlreadySigned;
        private String classStartTime;
        /**
         * Held as text, not as a number, so a caller doing arithmetic must parse it and cope with
         * null or non-numeric text.
         */
        private String remainingSignedUserNum;
        private String enrollNotice;
        private String rightsType;
        /**
         * Spelled rightsIds here, unlike rightIds in the schedule item, and its getter maps null
         * or empty to "".
         */
        private String rightsIds;
        private String isSignUp;
        private String isBuy;
        private String rightsTypeName;
        /**
         * tags is null until setTags is called, so callers must check for null before they
         * iterate.
         */
        private List<String> tags;

        public String getCanBuy() {
            return canBuy;
        }

        public String getClassStartTime() {
            return classStartTime;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getDesc() {
            return desc;
        }

        public String getEnrollNotice() {
            return enrollNotice;
        }

        public String getId() {
            return id;
        }

        public String getIsAlreadySigned() {
            return isAlreadySigned;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public String getIsSignUp() {
            return isSignUp;
        }

        public String getPlanDetailImg() {
            return planDetailImg;
        }

        public String getRemainingSignedUserNum() {
            return remainingSignedUserNum;
        }

        /**
         * Null or "" comes back as "", and any other text, including whitespace only, is returned
         * as stored, while the field itself keeps its raw value.
         */
        public String getRightsIds() {
            return TextUtils.isEmpty(rightsIds) ? "" : rightsIds;
        }

        public String getRightsType() {
            return rightsType;
        }

        public String getRightsTypeName() {
            return rightsTypeName;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        public String getScheduleStatus() {
            return scheduleStatus;
        }

        /**
         * Unlike the schedule item's getter, this one applies no default, so it can return null.
         */
        public String getStudyPlanId() {
            return studyPlanId;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTeacherNames() {
            return teacherNames;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setCanBuy(String canBuy) {
            this.canBuy = canBuy;
        }

        public void setClassStartTime(String classStartTime) {
            this.classStartTime = classStartTime;
        }

        public void setCornerMark(String cornerMark) {
            this.cornerMark = cornerMark;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnrollNotice(String enrollNotice) {
            this.enrollNotice = enrollNotice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsAlreadySigned(String isAlreadySigned) {
            this.isAlreadySigned = isAlreadySigned;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public void setIsSignUp(String isSignUp) {
            this.isSignUp = isSignUp;
        }

        public void setPlanDetailImg(String planDetailImg) {
            this.planDetailImg = planDetailImg;
        }

        public void setRemainingSignedUserNum(String remainingSignedUserNum) {
            this.remainingSignedUserNum = remainingSignedUserNum;
        }

        public void setRightsIds(String rightsIds) {
            this.rightsIds = rightsIds;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public void setRightsTypeName(String rightsTypeName) {
            this.rightsTypeName = rightsTypeName;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public void setScheduleStatus(String scheduleStatus) {
            this.scheduleStatus = scheduleStatus;
        }

        /**
         * This is the only setter for studyPlanId, and its name does not follow the getStudyPlanId
         * pattern, so search for this name when tracing where the value is written.
         */
        public void setStudyPlanIdValue(String studyPlanId) {
            this.studyPlanId = studyPlanId;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTeacherNames(String teacherNames) {
            this.teacherNames = teacherNames;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

    /**
     * Every child field is a string, age and birthday included, and none is parsed or checked
     * here.
     */
    public static class ChildBean {

        private String age;
        private String avatar;
        private String birthday;
        private String childId;
        private String childName;
        private String familyIdentity;
        private String gender;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getChildId() {
            return childId;
        }

        public String getChildName() {
            return childName;
        }

        public String getFamilyIdentity() {
            return familyIdentity;
        }

        public String getGender() {
            return gender;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public void setFamilyIdentity(String familyIdentity) {
            this.familyIdentity = familyIdentity;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }

}
