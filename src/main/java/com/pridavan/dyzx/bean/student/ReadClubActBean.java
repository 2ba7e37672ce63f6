/*
 * Wraps one activity record as the data of a BaseBean response. DataBean stores every value as a
 * String exactly as its setter receives it, and about half of its getters replace a null or
 * zero-length value with a fixed fallback at read time using TextUtils.isEmpty, while the rest
 * return the raw field, which can be null. The fallback is "" for text-like values, "0" for most
 * status, type and count values, and "true" for ageValid. Because fallbacks apply only when
 * reading, the stored field itself stays null or empty.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

public class ReadClubActBean extends BaseBean {

    /**
     * Null until setData runs, so callers must check it before reaching any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Setters never normalize input; a value of " " is not empty to TextUtils.isEmpty, so it comes
     * back unchanged rather than as the fallback.
     */
    public static class DataBean {

        private String activityAddress;
        private String activityArea;
        private String activityDetail;
        private String activityListCoverImg;
        private String activityStatus;
        private String activitySubject;
        private String advertisePosterImg;
        private String ageValid;
        private String ageValidMsg;
        private String bookClubName;
        private String classEndTime;
        private String classStartTime;
        private String courseId;
        private String courseName;
        private String courseSecondType;
        /**
         * Read through getCourseType, a null or empty value becomes "0", which matches neither of
         * the two values listed here, so code branching on "1" and "2" falls through both.
         */
        private String courseType;//1=线上,2=线下
        private String createTime;
        private String currentSite;//当前场次,例如：第2场/共12场
        private String customTheme;
        private String expectUserNum;
        private String firstTrainingPrice;
        private String id;
        private String isAccompanying;//：是否走亲子缩课
        private String isDefinition;
        private String isExcellentParents;//：是否标记为优秀家长,1：是,0否
        private String isFirst;
        private String isFree;
        private String isJoin;//：是否报名参加,0未参与,1已参加
        private String listCoverImg;
        private String scheduleNum;
        private String secondTrainingPrice;
        private String settleClassStatus;
        private String signInStatus;
        private String teacherName;
        private String totalMemberNums;

        /**
         * Returns the raw field with no fallback, so the result can be null; the area, subject,
         * club name, class times, course id and name, custom theme, both prices, id, isDefinition
         * and isFree getters behave the same way.
         */
        public String getActivityAddress() {
            return activityAddress;
        }

        public String getActivityArea() {
            return activityArea;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either case yields "" and the caller
         * can use the result without a null check.
         */
        public String getActivityDetail() {
            return TextUtils.isEmpty(activityDetail) ? "" : activityDetail;
        }

        public String getActivityListCoverImg() {
            return activityListCoverImg;
        }


        public String getActivitySubject() {
            return activitySubject;
        }

        public String getAdvertisePosterImg() {
            return TextUtils.isEmpty(advertisePosterImg) ? "" : advertisePosterImg;
        }

        /**
         * An unset or empty value reads as the string "true", so a comparison with "true" passes
         * when the field was never filled; getAgeValidMsg falls back to "" instead.
         */
        public String getAgeValid() {
            return TextUtils.isEmpty(ageValid) ? "true" : ageValid;
        }

        public String getAgeValidMsg() {
            return TextUtils.isEmpty(ageValidMsg) ? "" : ageValidMsg;
        }

        public String getBookClubName() {
            return bookClubName;
        }

        public String getClassEndTime() {
            return classEndTime;
        }

        public String getClassStartTime() {
            return classStartTime;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        /**
         * Falls back to "0": a courseSecondType set to null or "" reads as "0", while "3" is
         * returned unchanged.
         */
        public String getCourseSecondType() {
            return TextUtils.isEmpty(courseSecondType) ? "0" : courseSecondType;
        }

        public String getCourseType() {
            return TextUtils.isEmpty(courseType) ? "0" : courseType;
        }

        /**
         * Declared out of field order but behaves like the other "0" fallbacks, so an unset status
         * reads as "0".
         */
        public String getActivityStatus() {
            return TextUtils.isEmpty(activityStatus) ? "0" : activityStatus;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public String getCurrentSite() {
            return TextUtils.isEmpty(currentSite) ? "" : currentSite;
        }

        public String getCustomTheme() {
            return customTheme;
        }

        /**
         * Count-like values such as this one and getTotalMemberNums fall back to "0", so parsing
         * the result as a number never meets an empty string; any other non-numeric text is passed
         * through as it is.
         */
        public String getExpectUserNum() {
            return TextUtils.isEmpty(expectUserNum) ? "0" : expectUserNum;
        }

        public String getFirstTrainingPrice() {
            return firstTrainingPrice;
        }

        public String getId() {
            return id;
        }

        /**
         * With the "0" fallback, an unset flag reads the same as an explicit "0", and the caller
         * cannot tell the two apart.
         */
        public String getIsAccompanying() {
            return TextUtils.isEmpty(isAccompanying) ? "0" : isAccompanying;
        }

        public String getIsDefinition() {
            return isDefinition;
        }

        public String getIsExcellentParents() {
            return TextUtils.isEmpty(isExcellentParents) ? "0" : isExcellentParents;
        }

        /**
         * Unlike the is-prefixed flags that fall back to "0", isFirst falls back to "", so a check
         * against "0" fails when the field is unset.
         */
        public String getIsFirst() {
            return TextUtils.isEmpty(isFirst) ? "" : isFirst;
        }

        public String getIsFree() {
            return isFree;
        }

        /**
         * An unset join state reads as "0", the not-joined value noted on the field.
         */
        public String getIsJoin() {
            return TextUtils.isEmpty(isJoin) ? "0" : isJoin;
        }

        public String getListCoverImg() {
            return TextUtils.isEmpty(listCoverImg) ? "" : listCoverImg;
        }

        public String getScheduleNum() {
            return TextUtils.isEmpty(scheduleNum) ? "" : scheduleNum;
        }

        public String getSecondTrainingPrice() {
            return secondTrainingPrice;
        }

        public String getSettleClassStatus() {
            return TextUtils.isEmpty(settleClassStatus) ? "" : settleClassStatus;
        }

        /**
         * Falls back to "0", the same default as the other status getters above.
         */
        public String getSignInStatus() {
            return TextUtils.isEmpty(signInStatus) ? "0" : signInStatus;
        }

        public String getTeacherName() {
            return TextUtils.isEmpty(teacherName) ? "" : teacherName;
        }

        public String getTotalMemberNums() {
            return TextUtils.isEmpty(totalMemberNums) ? "0" : totalMemberNums;
        }

        /**
         * Setters store the argument unchanged, null included; the getter fallbacks above apply
         * only when the value is read back.
         */
        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public void setActivityArea(String activityArea) {
            this.activityArea = activityArea;
        }

        public void setActivityDetail(String activityDetail) {
            this.activityDetail = activityDetail;
        }

        public void setActivityListCoverImg(String activityListCoverImg) {
            this.activityListCoverImg = activityListCoverImg;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public void setActivitySubject(String activitySubject) {
            this.activitySubject = activitySubject;
        }

        public void setAdvertisePosterImg(String advertisePosterImg) {
            this.advertisePosterImg = advertisePosterImg;
        }

        public void setAgeValid(String ageValid) {
            this.ageValid = ageValid;
        }

        public void setAgeValidMsg(String ageValidMsg) {
            this.ageValidMsg = ageValidMsg;
        }

        public void setBookClubName(String bookClubName) {
            this.bookClubName = bookClubName;
        }

        public void setClassEndTime(String classEndTime) {
            this.classEndTime = classEndTime;
        }

        public void setClassStartTime(String classStartTime) {
            this.classStartTime = classStartTime;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseSecondType(String courseSecondType) {
            this.courseSecondType = courseSecondType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrentSite(String currentSite) {
            this.currentSite = currentSite;
        }

        public void setCustomTheme(String customTheme) {
            this.customTheme = customTheme;
        }

        public void setExpectUserNum(String expectUserNum) {
            this.expectUserNum = expectUserNum;
        }

        public void setFirstTrainingPrice(String firstTrainingPrice) {
            this.firstTrainingPrice = firstTrainingPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsAccompanying(String isAccompanying) {
            this.isAccompanying = isAccompanying;
        }

        public void setIsDefinition(String isDefinition) {
            this.isDefinition = isDefinition;
        }

        public void setIsExcellentParents(String isExcellentParents) {
            this.isExcellentParents = isExcellentParents;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public void setSecondTrainingPrice(String secondTrainingPrice) {
            this.secondTrainingPrice = secondTrainingPrice;
        }

        public void setSettleClassStatus(String settleClassStatus) {
            this.settleClassStatus = settleClassStatus;
        }

        public void setSignInStatus(String signInStatus) {
            this.signInStatus = signInStatus;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTotalMemberNums(String totalMemberNums) {
            this.totalMemberNums = totalMemberNums;
        }
    }
}
