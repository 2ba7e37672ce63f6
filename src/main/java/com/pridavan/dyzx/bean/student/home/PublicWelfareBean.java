/*
 * Holds a paged list of public-welfare course entries: DataBean carries a string total, the
 * PublicWelfare rows and an ExtraDataBean flag. Many getters here replace a null or empty field
 * with a fixed default when read. Examples are "1" for activity status and existData, "-1" for
 * conference apply status, "0" for several flags and counts, and "" for text fields. The defaults
 * exist only on read: setters store whatever they get, so the field itself can still hold null.
 * Getters without a guard return null when unset.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PublicWelfareBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is a String here, so callers needing a count must parse it and cope with null.
         */
        private String total;
        /**
         * Returned as set, with no copy; it may be null when no rows were supplied.
         */
        private List<PublicWelfare> rows;
        private ExtraDataBean extraData;

        public ExtraDataBean getExtraData() {
            return extraData;
        }

        public void setExtraData(ExtraDataBean extraData) {
            this.extraData = extraData;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<PublicWelfare> getRows() {
            return rows;
        }

        public void setRows(List<PublicWelfare> rows) {
            this.rows = rows;
        }

        public static class ExtraDataBean implements Serializable {
            private String existData;

            public String getExistData() {
                // A null or empty existData reads as "1", so an absent flag is treated the same as
                // an explicit "1"; any other text, even whitespace, is passed through.
                if (TextUtils.isEmpty(existData)) {
                    return "1";
                }
                return existData;
            }

            public void setExistData(String existData) {
                this.existData = existData;
            }
        }
    }

    /**
     * A static nested class of PublicWelfareBean itself, not of DataBean, so it is referred to as
     * PublicWelfareBean.PublicWelfare.
     */
    public static class PublicWelfare {

        private String id;
        private String courseName;
        private String firstTrainingPrice;
        private String secondTrainingPrice;
        private String expectUserNum;
        private String signUserNum;
        private String teacherName;
        private String listCoverImg;
        private String scheduleNum;
        /**
         * classStartTime and classEndTime are unguarded strings with no parsing, so their format
         * and order are not checked here.
         */
        private String classStartTime;
        private String classEndTime;
        private String regionParent;
        private String currentSite;
        private String classArea;
        private String classAreaName;
        private String classAddress;
        private String createTime;
        private String conferenceApplyStatus;
        private String courseId;
        private String activityStatus;//活动进行状态
        private String activityDetail;
        private String isFree;
        private String settleClassStatus;
        private String isFirst;
        private String isDefinition;
        private String customTheme;
        private String courseType;
        private String isAccompanying;
        private String isExcellentParents;
        private String signUserType;
        private String signInStatus;
        private String courseSubject;
        private String deliverWay;
        /**
         * Raw remaining-places value; getRemainingSignedUserNum clamps negatives, while the field
         * keeps whatever was set.
         */
        private String remainingSignedUserNum;


        public String getActivityDetail() {
            return activityDetail;
        }

        public String getActivityStatus() {
            // A null or empty status reads as "1", so a status that was never sent cannot be told
            // apart from an explicit "1".
            if (TextUtils.isEmpty(activityStatus)) {
                return "1";
            }
            return activityStatus;
        }

        public String getClassAddress() {
            return classAddress;
        }

        public String getClassArea() {
            return classArea;
        }

        public String getClassAreaName() {
            return classAreaName;
        }

        public String getClassEndTime() {
            return classEndTime;
        }

        public String getClassStartTime() {
            return classStartTime;
        }

        public String getConferenceApplyStatus() {
            // Defaults to "-1" rather than "0", so an unset apply status stays distinct from the
            // "0" default that the flag getters below use.
            if (TextUtils.isEmpty(conferenceApplyStatus)) {
                return "-1";
            }
            return conferenceApplyStatus;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseSubject() {
            return courseSubject;
        }

        public String getCourseType() {
            // Null or empty becomes "", so callers can call equals on the result without a null
            // check, as with the other "" guards in this class.
            if (TextUtils.isEmpty(courseType)) {
                return "";
            }
            return courseType;
        }

        public String getCreateTime() {
            // createTime falls back to "" rather than to a date, so callers that format it must
            // handle the empty case.
            if (TextUtils.isEmpty(createTime)) {
                return "";
            }
            return createTime;
        }

        public String getCurrentSite() {
            // currentSite, regionParent, deliverWay, settleClassStatus and teacherName all use the
            // same "" fallback.
            if (TextUtils.isEmpty(currentSite)) {
                return "";
            }
            return currentSite;
        }

        /**
         * customTheme, like activityDetail, courseName and the price, area and time getters, has
         * no guard and returns null when unset.
         */
        public String getCustomTheme() {
            return customTheme;
        }

        public String getDeliverWay() {
            if (TextUtils.isEmpty(deliverWay)) {
                return "";
            }
            return deliverWay;
        }

        public String getExpectUserNum() {
            return expectUserNum;
        }

        public String getFirstTrainingPrice() {
            return firstTrainingPrice;
        }

        public String getId() {
            return id;
        }

        public String getIsAccompanying() {
            // isAccompanying, isDefinition and isExcellentParents each read as "0" when null or
            // empty, so an absent flag looks like an explicit "0".
            if (TextUtils.isEmpty(isAccompanying)) {
                return "0";
            }
            return isAccompanying;
        }

        public String getIsDefinition() {
            if (TextUtils.isEmpty(isDefinition)) {
                return "0";
            }
            return isDefinition;
        }

        public String getIsExcellentParents() {
            if (TextUtils.isEmpty(isExcellentParents)) {
                return "0";
            }
            return isExcellentParents;
        }

        public String getIsFirst() {
            if (TextUtils.isEmpty(isFirst)) {
                return "";
            }
            return isFirst;
        }

        public String getIsFree() {
            // No guard here: isFree returns null when unset, unlike the guarded flags above.
            return isFree;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getRegionParent() {
            if (TextUtils.isEmpty(regionParent)) {
                return "";
            }
            return regionParent;
        }

        /**
         * 剩余报名名额，负数按 0 返回
         */
        public String getRemainingSignedUserNum() {
            // A null or empty value short-circuits to "0" before any parsing.
            if (TextUtils.isEmpty(remainingSignedUserNum)) {
                return "0";
            }

            // Parsing is used only to test the sign, and the original string is returned, so "007"
            // comes back as "007" and "+5" as "+5".
            try {
                int i = Integer.parseInt(remainingSignedUserNum);
                if (i < 0) {
                    return "0";
                }
            } catch (Exception e) {
                // Text that is not an int, such as "abc", " 5" with a leading space, or a value
                // above Integer.MAX_VALUE, throws NumberFormatException and is returned unchanged.
                return remainingSignedUserNum;
            }
            // Reached for parsed values of 0 or more: "5" returns "5", while "-3" has already been
            // turned into "0" above.
            return remainingSignedUserNum;
        }

        public String getScheduleNum() {
            // scheduleNum is text too, and an unset one reads as "" rather than "0", unlike the
            // count getters.
            if (TextUtils.isEmpty(scheduleNum)) {
                return "";
            }
            return scheduleNum;
        }

        public String getSecondTrainingPrice() {
            return secondTrainingPrice;
        }

        public String getSettleClassStatus() {
            if (TextUtils.isEmpty(settleClassStatus)) {
                return "";
            }
            return settleClassStatus;
        }

        public String getSignInStatus() {
            // signInStatus, like signUserNum and signUserType below, reads as "0" when null or
            // empty.
            if (TextUtils.isEmpty(signInStatus)) {
                return "0";
            }
            return signInStatus;
        }

        public String getSignUserNum() {
            // The "0" default is the text zero; unlike the remaining count, a negative value here
            // is passed through without clamping.
            if (TextUtils.isEmpty(signUserNum)) {
                return "0";
            }
            return signUserNum;
        }

        public String getSignUserType() {
            if (TextUtils.isEmpty(signUserType)) {
                return "0";
            }

            return signUserType;
        }

        public String getTeacherName() {
            if (TextUtils.isEmpty(teacherName)) {
                return "";
            }
            return teacherName;
        }

        /**
         * The setters below store values verbatim; a "" passed in later reads back as the getter's
         * default, so an empty string cannot be told apart from an unset field.
         */
        public void setActivityDetail(String activityDetail) {
            this.activityDetail = activityDetail;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public void setClassAddress(String classAddress) {
            this.classAddress = classAddress;
        }

        public void setClassArea(String classArea) {
            this.classArea = classArea;
        }

        public void setClassAreaName(String classAreaName) {
            this.classAreaName = classAreaName;
        }

        public void setClassEndTime(String classEndTime) {
            this.classEndTime = classEndTime;
        }

        public void setClassStartTime(String classStartTime) {
            this.classStartTime = classStartTime;
        }

        public void setConferenceApplyStatus(String conferenceApplyStatus) {
            this.conferenceApplyStatus = conferenceApplyStatus;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseSubject(String courseSubject) {
            this.courseSubject = courseSubject;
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

        public void setDeliverWay(String deliverWay) {
            this.deliverWay = deliverWay;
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

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setRegionParent(String regionParent) {
            this.regionParent = regionParent;
        }

        /**
         * Stores the raw value, so a negative number set here stays in the field and is only
         * clamped when read.
         */
        public void setRemainingSignedUserNum(String remainingSignedUserNum) {
            this.remainingSignedUserNum = remainingSignedUserNum;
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

        public void setSignUserNum(String signUserNum) {
            this.signUserNum = signUserNum;
        }

        public void setSignUserType(String signUserType) {
            this.signUserType = signUserType;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }

}
