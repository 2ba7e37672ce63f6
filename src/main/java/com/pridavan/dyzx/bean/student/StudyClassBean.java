/*
 * Holds a nested record as plain mutable data. The outer object carries an integer code, a message
 * string and one DataBean. DataBean carries many string fields, two string lists, one
 * ScheduleChapter and a list of TeacherBean entries. No method computes anything beyond
 * substitution: many getters use TextUtils.isEmpty to turn a null or zero-length string into a
 * fixed default ("0", "1", "-1" or ""), and the rest return the stored value unchanged, null
 * included. Setters store whatever they receive without checks, and no method is synchronized, so
 * instances carry no ordering rule beyond setting a value before reading it.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.util.List;

public class StudyClassBean {

    /**
     * As an int this field starts at 0 until setCode is called, so an instance that was never
     * filled reads back a code of 0 rather than failing.
     */
    private int code;
    /**
     * getData returns this reference as is, so it is null until setData runs. Callers must check
     * it before reaching any nested getter, because the nested defaults only apply once a DataBean
     * exists.
     */
    private DataBean data;
    /**
     * The message string has no default in its getter, so an unset message reads back as null, not
     * as an empty string.
     */
    private String msg;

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

    /**
     * Pairs two count strings, and both getters substitute "0" when the stored value is missing.
     * An unset chapter therefore reads back as "0" of "0" rather than null of null.
     */
    public static class ScheduleChapter {

        private String showCount;
        private String sumCount;

        public String getShowCount() {
            // Null and "" both yield "0". For example, a stored "12" returns "12", but a stored "
            // " returns " " because a blank string is not empty to TextUtils.isEmpty.
            if (TextUtils.isEmpty(showCount)) {
                return "0";
            }
            return showCount;
        }

        /**
         * Uses the same rule as getShowCount, so the two counts always come back non-null and can
         * be shown or compared side by side without a null check.
         */
        public String getSumCount() {
            if (TextUtils.isEmpty(sumCount)) {
                return "0";
            }
            return sumCount;
        }

        /**
         * The value is stored exactly as given. Setting "" or null here is still reported as "0"
         * by the getter, so a caller cannot read back an empty count.
         */
        public void setShowCount(String showCount) {
            this.showCount = showCount;
        }

        public void setSumCount(String sumCount) {
            this.sumCount = sumCount;
        }
    }

    /**
     * Describes one entry of DataBean's baseTeachers list. Only getIsConcern applies a default.
     * The four other string getters return null when unset, and the three int fields start at 0
     * and change only through their own setters.
     */
    public static class TeacherBean {

        private String personalPortrait;
        private String teacherName;
        private String id;
        private String exportIntroduction;

        /**
         * This getter reads the isConcern field, which is declared a few lines below it. Java
         * resolves instance fields regardless of where they sit in the class body, so the order is
         * harmless. Null or "" becomes "0".
         */
        public String getIsConcern() {
            if (TextUtils.isEmpty(isConcern)) {
                return "0";
            }
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
        }

        private String isConcern;
        /**
         * The explicit "= 0" on these ints matches Java's default for int fields. Removing the
         * initialisers would not change the starting value of open, show or expand.
         */
        private int open = 0;
        private int show = 0;

        private int expand = 0;

        /**
         * Returns the stored int directly. No range is enforced, so any int passed to setExpand,
         * negative values included, comes back unchanged.
         */
        public int getExpand() {
            return expand;
        }

        public void setExpand(int expand) {
            this.expand = expand;
        }

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        /**
         * This getter has no empty check, unlike getIsConcern, so an unset introduction returns
         * null.
         */
        public String getExportIntroduction() {
            return exportIntroduction;
        }

        public void setExportIntroduction(String exportIntroduction) {
            this.exportIntroduction = exportIntroduction;
        }

        public String getPersonalPortrait() {
            return personalPortrait;
        }

        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        /**
         * This accessor returns null when unset. DataBean's own getTeacherName, by contrast,
         * substitutes "" for the same case.
         */
        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    /**
     * Carries the bulk of the record. The getters fall into three groups. Most flag-like and
     * count-like getters return "0" when the value is missing. Several id, time and text getters
     * return "" instead. getShowStatus returns "1" and the two train-switch getters return "-1",
     * while the remaining getters return the field untouched, possibly null. Fields are declared
     * next to or after their accessors rather than at the top of the class, which Java permits.
     */
    public static class DataBean {

        /**
         * The auditUrl and chatId fields are declared here, but their accessors appear much
         * further down. getChatId returns null when unset, whereas getAuditUrl substitutes "".
         */
        private String auditUrl;
        private String chatId;

        /**
         * Returns "" rather than null when the id is missing, so callers can call String methods
         * such as equals or length on the result without a null check.
         */
        public String getDepositCourseScheduleId() {
            if (TextUtils.isEmpty(depositCourseScheduleId)) {
                return "";
            }
            return depositCourseScheduleId;
        }

        public void setDepositCourseScheduleId(String depositCourseScheduleId) {
            this.depositCourseScheduleId = depositCourseScheduleId;
        }

        public String getDepositCourseScheduleName() {
            if (TextUtils.isEmpty(depositCourseScheduleName)) {
                return "";
            }
            return depositCourseScheduleName;
        }

        public void setDepositCourseScheduleName(String depositCourseScheduleName) {
            this.depositCourseScheduleName = depositCourseScheduleName;
        }

        /**
         * These two fields sit below the accessors that read them. Moving them would not change
         * behaviour, because field declaration order only matters for field initialisers, and
         * neither field has one.
         */
        private String depositCourseScheduleId;
        private String depositCourseScheduleName;

        public String getHasCurrentCourseNoScheduleOrderId() {
            if (TextUtils.isEmpty(hasCurrentCourseNoScheduleOrderId)) {
                return "";
            }
            return hasCurrentCourseNoScheduleOrderId;
        }

        public void setHasCurrentCourseNoScheduleOrderId(String hasCurrentCourseNoScheduleOrderId) {
            this.hasCurrentCourseNoScheduleOrderId = hasCurrentCourseNoScheduleOrderId;
        }

        /**
         * Missing values become "", matching getHasCurrentCourseNoScheduleOrderId above, whereas
         * the flag getters just below default to "0".
         */
        public String getHasPendingorderId() {
            if (TextUtils.isEmpty(hasPendingorderId)) {
                return "";
            }
            return hasPendingorderId;
        }

        public void setHasPendingorderId(String hasPendingorderId) {
            this.hasPendingorderId = hasPendingorderId;
        }

        /**
         * This flag defaults to "0" while its companion id getter defaults to "". A caller
         * checking the pair therefore sees "0" and "" for an unset record, not two nulls.
         */
        public String getHasPendingSelect() {
            if (TextUtils.isEmpty(hasPendingSelect)) {
                return "0";
            }
            return hasPendingSelect;
        }

        public void setHasPendingSelect(String hasPendingSelect) {
            this.hasPendingSelect = hasPendingSelect;
        }

        /**
         * Uses the same "0" default as getHasPendingSelect. Null and "" are indistinguishable once
         * read through this getter.
         */
        public String getHasCurrentCourseNoSchedule() {
            if (TextUtils.isEmpty(hasCurrentCourseNoSchedule)) {
                return "0";
            }
            return hasCurrentCourseNoSchedule;
        }

        public void setHasCurrentCourseNoSchedule(String hasCurrentCourseNoSchedule) {
            this.hasCurrentCourseNoSchedule = hasCurrentCourseNoSchedule;
        }

        private String hasCurrentCourseNoSchedule;
        private String hasCurrentCourseNoScheduleOrderId;
        private String hasPendingSelect;
        private String hasPendingorderId;
        /**
         * isOwnRights through appKeyRsa are declared together here. Only isOwnRights and appKey
         * have defaulting getters, further down. The other fields in this block are returned as
         * stored.
         */
        private String isOwnRights;
        private String courseWay;
        private String courseName;
        private String courseOutline;
        private String coverImg;
        private String courseId;
        private String appKey;
        private String appKeyRsa;

        /**
         * No empty check is made, so an unset discount rate returns null. A caller that parses it
         * as a number must guard against null itself.
         */
        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        /**
         * getIsJoinDiscount also returns the raw field. Unlike most "is" getters in this class, it
         * yields null rather than "0" when unset.
         */
        public String getIsJoinDiscount() {
            return isJoinDiscount;
        }

        public void setIsJoinDiscount(String isJoinDiscount) {
            this.isJoinDiscount = isJoinDiscount;
        }

        private String isJoinDiscount;
        private String discountRate;

        /**
         * Although it reads like the other "is" flags, this getter defaults to "" rather than "0".
         * A comparison against "0" is false for an unset value.
         */
        public String getIsIndPreOrder() {
            if (TextUtils.isEmpty(isIndPreOrder)) {
                return "";
            }
            return isIndPreOrder;
        }

        public void setIsIndPreOrder(String isIndPreOrder) {
            this.isIndPreOrder = isIndPreOrder;
        }

        private String isIndPreOrder;

        /**
         * getLearnRecordId returns null when unset. getLearnCertId, just below, returns "" for the
         * same case.
         */
        public String getLearnRecordId() {
            return learnRecordId;
        }

        public void setLearnRecordId(String learnRecordId) {
            this.learnRecordId = learnRecordId;
        }

        public String getLearnCertId() {
            if (TextUtils.isEmpty(learnCertId)) {
                return "";
            }
            return learnCertId;
        }

        public void setLearnCertId(String learnCertId) {
            this.learnCertId = learnCertId;
        }

        public String getRightsId() {
            return rightsId;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        /**
         * Missing end times become "" rather than null, so string concatenation or display of the
         * result never produces the text "null".
         */
        public String getValidEndTime() {
            if (TextUtils.isEmpty(validEndTime)) {
                return "";
            }
            return validEndTime;
        }

        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }

        private String validEndTime;

        /**
         * The rightsType field is declared a little further down, next to rightsId. An unset type
         * reads back as "0".
         */
        public String getRightsType() {
            if (TextUtils.isEmpty(rightsType)) {
                return "0";
            }
            return rightsType;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        private String rightsId;
        private String rightsType;

        /**
         * Defaults to "0", so an unset value and an explicit "0" look the same to callers.
         */
        public String getIsShowAi() {
            if (TextUtils.isEmpty(isShowAi)) {
                return "0";
            }
            return isShowAi;
        }

        public void setIsShowAi(String isShowAi) {
            this.isShowAi = isShowAi;
        }

        private String learnRecordId;
        private String learnCertId;
        private String isShowAi;

        /**
         * No default is applied, so an unset value returns null, unlike the neighbouring isShowAi
         * and isHaveCert getters.
         */
        public String getIsHavingVipMap() {
            return isHavingVipMap;
        }

        public void setIsHavingVipMap(String isHavingVipMap) {
            this.isHavingVipMap = isHavingVipMap;
        }

        private String isHavingVipMap;

        /**
         * Defaults to "" rather than "0", which is the same choice as getIsIndPreOrder.
         */
        public String getIsHaveCert() {
            if (TextUtils.isEmpty(isHaveCert)) {
                return "";
            }
            return isHaveCert;
        }

        public void setIsHaveCert(String isHaveCert) {
            this.isHaveCert = isHaveCert;
        }

        private String isHaveCert;

        /**
         * Substituting "0" means a caller that passes the result to Integer.parseInt gets 0 for a
         * missing value. Passing "" would throw NumberFormatException instead.
         */
        public String getExpectUserNum() {
            if (TextUtils.isEmpty(expectUserNum)) {
                return "0";
            }
            return expectUserNum;
        }

        public void setExpectUserNum(String expectUserNum) {
            this.expectUserNum = expectUserNum;
        }

        private String expectUserNum;

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        /**
         * The isOwnRights field is declared up with the block of plain fields, and this getter
         * adds the "0" default for null or "".
         */
        public String getIsOwnRights() {
            if (TextUtils.isEmpty(isOwnRights)) {
                return "0";
            }
            return isOwnRights;
        }

        public void setIsOwnRights(String isOwnRights) {
            this.isOwnRights = isOwnRights;
        }

        public String getCourseWay() {
            return courseWay;
        }

        public void setCourseWay(String courseWay) {
            this.courseWay = courseWay;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseOutline() {
            return courseOutline;
        }

        public void setCourseOutline(String courseOutline) {
            this.courseOutline = courseOutline;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        /**
         * Uses the same empty check written on one line. Null or "" returns "", and any other
         * value is returned unchanged.
         */
        public String getAppKey() {
            if (TextUtils.isEmpty(appKey)) return "";
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        /**
         * The companion key getter has no default, so it returns null when unset while getAppKey
         * returns "".
         */
        public String getAppKeyRsa() {
            return appKeyRsa;
        }

        public void setAppKeyRsa(String appKeyRsa) {
            this.appKeyRsa = appKeyRsa;
        }

        /**
         * May be null, because nothing creates a ScheduleChapter by default. Its "0" count
         * defaults only apply after this reference is non-null.
         */
        private ScheduleChapter scheduleChapter;

        public ScheduleChapter getScheduleChapter() {
            return scheduleChapter;
        }

        public void setScheduleChapter(ScheduleChapter scheduleChapter) {
            this.scheduleChapter = scheduleChapter;
        }

        private String listCoverImg;

        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        private String classStartTime;

        public String getClassStartTime() {
            return classStartTime;
        }

        public void setClassStartTime(String classStartTime) {
            this.classStartTime = classStartTime;
        }

        private String isDepositRefund;

        /**
         * Missing values become "0". The isDepositRefund field is declared just above this getter,
         * so each field-and-accessor pair sits together from this point on.
         */
        public String getIsDepositRefund() {
            if (TextUtils.isEmpty(isDepositRefund)) {
                return "0";
            }
            return isDepositRefund;
        }

        public void setIsDepositRefund(String isDepositRefund) {
            this.isDepositRefund = isDepositRefund;
        }

        private String isSettle;

        public String getIsSettle() {
            if (TextUtils.isEmpty(isSettle)) {
                return "0";
            }
            return isSettle;
        }

        public void setIsSettle(String isSettle) {
            this.isSettle = isSettle;
        }

        private String sessionId;

        /**
         * Defaults to "". Compare getChatId, which has no default.
         */
        public String getSessionId() {
            if (TextUtils.isEmpty(sessionId)) {
                return "";
            }
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        private String remainingSignedUserNum;

        /**
         * Returns "0" for a missing count. As with the other count getters, numeric parsing of the
         * result succeeds for the unset case.
         */
        public String getRemainingSignedUserNum() {
            if (TextUtils.isEmpty(remainingSignedUserNum)) {
                return "0";
            }
            return remainingSignedUserNum;
        }

        public void setRemainingSignedUserNum(String remainingSignedUserNum) {
            this.remainingSignedUserNum = remainingSignedUserNum;
        }

        private String classStudentCount;

        /**
         * Follows the same "0" rule. The blank line inside the method has no effect.
         */
        public String getClassStudentCount() {
            if (TextUtils.isEmpty(classStudentCount)) {
                return "0";
            }

            return classStudentCount;
        }

        public void setClassStudentCount(String classStudentCount) {
            this.classStudentCount = classStudentCount;
        }

        private String courseIsBuy;

        public String getCourseIsBuy() {
            if (TextUtils.isEmpty(courseIsBuy)) {
                return "0";
            }
            return courseIsBuy;
        }

        public void setCourseIsBuy(String courseIsBuy) {
            this.courseIsBuy = courseIsBuy;
        }

        private String isDepositFee;

        public String getIsDepositFee() {
            if (TextUtils.isEmpty(isDepositFee)) {
                return "0";
            }
            return isDepositFee;
        }

        public void setIsDepositFee(String isDepositFee) {
            this.isDepositFee = isDepositFee;
        }

        private String payStatus;

        /**
         * Unlike most status getters here, payStatus defaults to "" rather than "0". A caller
         * testing for "0" will not match an unset status.
         */
        public String getPayStatus() {
            if (TextUtils.isEmpty(payStatus)) {
                return "";
            }
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        private String buttonType;

        /**
         * Defaults to "". The value is not validated against any fixed set, so any non-empty
         * string set earlier is returned as is.
         */
        public String getButtonType() {
            if (TextUtils.isEmpty(buttonType)) {
                return "";
            }
            return buttonType;
        }

        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
        }

        /**
         * The field is declared after this getter. A missing amount reads back as "0", which
         * parses cleanly as a number.
         */
        public String getConferenceFeeLowestCash() {
            if (TextUtils.isEmpty(conferenceFeeLowestCash)) {
                return "0";
            }
            return conferenceFeeLowestCash;
        }

        public void setConferenceFeeLowestCash(String conferenceFeeLowestCash) {
            this.conferenceFeeLowestCash = conferenceFeeLowestCash;
        }

        private String conferenceFeeLowestCash;

        public String getShoppingNotice() {
            return shoppingNotice;
        }

        public void setShoppingNotice(String shoppingNotice) {
            this.shoppingNotice = shoppingNotice;
        }

        private String shoppingNotice;

        public String getCourseCoverImg() {
            return courseCoverImg;
        }

        public void setCourseCoverImg(String courseCoverImg) {
            this.courseCoverImg = courseCoverImg;
        }

        private String courseCoverImg;

        /**
         * Returns the raw field, so an unset count is null, unlike the defaulting count getters in
         * this class.
         */
        public String getCourseScheduleNums() {
            return courseScheduleNums;
        }

        public void setCourseScheduleNums(String courseScheduleNums) {
            this.courseScheduleNums = courseScheduleNums;
        }

        private String courseScheduleNums;

        public String getIsShowGroupCode() {
            if (TextUtils.isEmpty(isShowGroupCode)) {
                return "0";
            }
            return isShowGroupCode;
        }

        public void setIsShowGroupCode(String isShowGroupCode) {
            this.isShowGroupCode = isShowGroupCode;
        }

        private String isShowGroupCode;

        /**
         * Defaults to "-1" rather than "0", so a caller can tell an unset switch apart from one
         * explicitly set to "0". For example, null gives "-1", "0" gives "0" and "1" gives "1".
         */
        public String getFirstTrainSwitch() {
            if (TextUtils.isEmpty(firstTrainSwitch)) {
                return "-1";
            }
            return firstTrainSwitch;
        }

        public void setFirstTrainSwitch(String firstTrainSwitch) {
            this.firstTrainSwitch = firstTrainSwitch;
        }

        /**
         * There is no default here, so an unset price returns null even though the matching switch
         * getter defaults to "-1".
         */
        public String getFirstTrainingPrice() {
            return firstTrainingPrice;
        }

        public void setFirstTrainingPrice(String firstTrainingPrice) {
            this.firstTrainingPrice = firstTrainingPrice;
        }

        /**
         * Uses the same "-1" default as getFirstTrainSwitch. Its setter appears further down,
         * after getIsTraining.
         */
        public String getSecondTrainSwitch() {
            if (TextUtils.isEmpty(secondTrainSwitch)) {
                return "-1";
            }
            return secondTrainSwitch;
        }

        /**
         * Defaults to "0", unlike the switch getters beside it. An unset free flag and an explicit
         * "0" read the same.
         */
        public String getIsSecondTrainFree() {
            if (TextUtils.isEmpty(isSecondTrainFree)) {
                return "0";
            }
            return isSecondTrainFree;
        }

        public void setIsSecondTrainFree(String isSecondTrainFree) {
            this.isSecondTrainFree = isSecondTrainFree;
        }

        public String getIsTraining() {
            if (TextUtils.isEmpty(isTraining)) {
                return "0";
            }
            return isTraining;
        }

        public void setIsTraining(String isTraining) {
            this.isTraining = isTraining;
        }

        private String isTraining;

        /**
         * This setter is placed apart from getSecondTrainSwitch but writes the same field. The
         * getter still replaces a stored "" with "-1".
         */
        public void setSecondTrainSwitch(String secondTrainSwitch) {
            this.secondTrainSwitch = secondTrainSwitch;
        }

        /**
         * These four fields are declared after every method that uses them. Only
         * firstTrainingPrice lacks a defaulting getter.
         */
        private String firstTrainSwitch;
        private String firstTrainingPrice;
        private String secondTrainSwitch;

        private String isSecondTrainFree;


        /**
         * Defaults to "0", while getCouponTips and getCouponBizId below return null when unset.
         */
        public String getIsOrderDiscount() {
            if (TextUtils.isEmpty(isOrderDiscount)) {
                return "0";
            }
            return isOrderDiscount;
        }

        public void setIsOrderDiscount(String isOrderDiscount) {
            this.isOrderDiscount = isOrderDiscount;
        }

        public String getCouponTips() {
            return couponTips;
        }

        public void setCouponTips(String couponTips) {
            this.couponTips = couponTips;
        }

        public String getCouponBizId() {
            return couponBizId;
        }

        public void setCouponBizId(String couponBizId) {
            this.couponBizId = couponBizId;
        }

        private String isOrderDiscount;
        private String couponTips;
        private String couponBizId;

        public String getIsVipCourse() {
            if (TextUtils.isEmpty(isVipCourse)) {
                return "0";
            }
            return isVipCourse;
        }

        public void setIsVipCourse(String isVipCourse) {
            this.isVipCourse = isVipCourse;
        }

        private String isVipCourse;

        /**
         * Defaults to "", so the id can be passed on as a string without a null check.
         */
        public String getHistoryDialogId() {
            if (TextUtils.isEmpty(historyDialogId)) {
                return "";
            }
            return historyDialogId;
        }

        public void setHistoryDialogId(String historyDialogId) {
            this.historyDialogId = historyDialogId;
        }

        private String historyDialogId;

        /**
         * Returns "0" for a missing total. getIsCollect and getIsFree below apply the same "0"
         * rule.
         */
        public String getSumCollectNum() {
            if (TextUtils.isEmpty(sumCollectNum)) {
                return "0";
            }
            return sumCollectNum;
        }

        public void setSumCollectNum(String sumCollectNum) {
            this.sumCollectNum = sumCollectNum;
        }

        private String sumCollectNum;

        public String getIsCollect() {
            if (TextUtils.isEmpty(isCollect)) {
                return "0";
            }
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        private String isCollect;

        public String getIsFree() {
            if (TextUtils.isEmpty(isFree)) {
                return "0";
            }
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        private String isFree;

        public String getTeacherNames() {
            return teacherNames;
        }

        public void setTeacherNames(String teacherNames) {
            this.teacherNames = teacherNames;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to the returned list
         * change this object's list. The result is null until setHeadPortraits is called.
         */
        public List<String> getHeadPortraits() {
            return headPortraits;
        }

        /**
         * Keeps the list reference it is given. Later changes the caller makes to that list are
         * visible through getHeadPortraits.
         */
        public void setHeadPortraits(List<String> headPortraits) {
            this.headPortraits = headPortraits;
        }

        private String teacherNames;
        private List<String> headPortraits;

        public String getPlanDetailImg() {
            return planDetailImg;
        }

        public void setPlanDetailImg(String planDetailImg) {
            this.planDetailImg = planDetailImg;
        }

        private String planDetailImg;

        /**
         * The completeStatus field is declared a little below, after getAuditUrl. A missing status
         * reads back as "0".
         */
        public String getCompleteStatus() {
            if (TextUtils.isEmpty(completeStatus)) {
                return "0";
            }
            return completeStatus;
        }

        public void setCompleteStatus(String completeStatus) {
            this.completeStatus = completeStatus;
        }

        /**
         * Reads the auditUrl field declared near the top of DataBean. Null or "" returns "".
         */
        public String getAuditUrl() {
            if (TextUtils.isEmpty(auditUrl)) {
                return "";
            }
            return auditUrl;
        }

        public void setAuditUrl(String auditUrl) {
            this.auditUrl = auditUrl;
        }

        private String completeStatus;


        private String maxAgeLimit;//最大年龄限制
        private String minAgeLimit;//最小年龄限制

        /**
         * The age limits are kept as strings with no default and no check that min is at most max.
         * Both getters return exactly what was set, possibly null.
         */
        public String getMaxAgeLimit() {
            return maxAgeLimit;
        }

        public void setMaxAgeLimit(String maxAgeLimit) {
            this.maxAgeLimit = maxAgeLimit;
        }

        public String getMinAgeLimit() {
            return minAgeLimit;
        }

        public void setMinAgeLimit(String minAgeLimit) {
            this.minAgeLimit = minAgeLimit;
        }

        /**
         * Defaults to "0". This is the same convention as most status-like getters here.
         */
        public String getLockStatus() {
            if (TextUtils.isEmpty(lockStatus)) {
                return "0";
            }
            return lockStatus;
        }

        public void setLockStatus(String lockStatus) {
            this.lockStatus = lockStatus;
        }

        private String lockStatus;

        private String endLength;

        /**
         * A missing length becomes "0". The endLength field is declared directly above this
         * getter.
         */
        public String getEndLength() {
            if (TextUtils.isEmpty(endLength)) {
                return "0";
            }
            return endLength;
        }

        public void setEndLength(String endLength) {
            this.endLength = endLength;
        }

        private String courseShareLink;
        private String learnPrice;

        private String teacherName;

        /**
         * Uses a one-line empty check returning "". TeacherBean's getTeacherName has no such
         * default.
         */
        public String getTeacherName() {
            if (TextUtils.isEmpty(teacherName)) return "";
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * Returns the raw link, so an unset link is null.
         */
        public String getCourseShareLink() {
            return courseShareLink;
        }

        public void setCourseShareLink(String courseShareLink) {
            this.courseShareLink = courseShareLink;
        }

        /**
         * Substitutes "0" for a missing price. The courseShareLink and learnPrice fields are
         * declared together above teacherName.
         */
        public String getLearnPrice() {
            if (TextUtils.isEmpty(learnPrice)) {
                return "0";
            }
            return learnPrice;
        }

        public void setLearnPrice(String learnPrice) {
            this.learnPrice = learnPrice;
        }


        /**
         * Defaults to "0", unlike getIsPlay and getLearnProgress below, which return null when
         * unset.
         */
        public String getIsShowInformation() {
            if (TextUtils.isEmpty(isShowInformation)) {
                return "0";
            }
            return isShowInformation;
        }

        public void setIsShowInformation(String isShowInformation) {
            this.isShowInformation = isShowInformation;
        }

        private String isShowInformation;

        public String getIsPlay() {
            return isPlay;
        }

        public void setIsPlay(String isPlay) {
            this.isPlay = isPlay;
        }

        public String getLearnProgress() {
            return learnProgress;
        }

        public void setLearnProgress(String learnProgress) {
            this.learnProgress = learnProgress;
        }

        private String isPlay;
        private String learnProgress;


        public String getDetailCoverImg() {
            return detailCoverImg;
        }

        public void setDetailCoverImg(String detailCoverImg) {
            this.detailCoverImg = detailCoverImg;
        }

        private String detailCoverImg;

        /**
         * Missing end times become "". getBalancePaymentDays and getBalancePaymentAmount return
         * null when unset.
         */
        public String getBalancePaymentEndTime() {
            if (TextUtils.isEmpty(balancePaymentEndTime)) {
                return "";
            }
            return balancePaymentEndTime;
        }

        public void setBalancePaymentEndTime(String balancePaymentEndTime) {
            this.balancePaymentEndTime = balancePaymentEndTime;
        }

        public String getBalancePaymentDays() {
            return balancePaymentDays;
        }

        public void setBalancePaymentDays(String balancePaymentDays) {
            this.balancePaymentDays = balancePaymentDays;
        }

        private String balancePaymentEndTime;
        private String balancePaymentDays;
        /**
         * Being an int, isSupportPreOrder starts at 0 and can never be null. For that reason its
         * getter needs no empty check, unlike the string flags.
         */
        private int isSupportPreOrder; //是否支持预约
        private String minDepositPrice;
        private String cardName;
        private String balancePaymentAmount;

        public String getBalancePaymentAmount() {
            return balancePaymentAmount;
        }

        public void setBalancePaymentAmount(String balancePaymentAmount) {
            this.balancePaymentAmount = balancePaymentAmount;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        /**
         * Returns the stored int unchanged. No range check is made, so any int accepted by the
         * setter comes back as is.
         */
        public int getIsSupportPreOrder() {
            return isSupportPreOrder;
        }

        public void setIsSupportPreOrder(int isSupportPreOrder) {
            this.isSupportPreOrder = isSupportPreOrder;
        }

        public String getMinDepositPrice() {
            return minDepositPrice;
        }

        public void setMinDepositPrice(String minDepositPrice) {
            this.minDepositPrice = minDepositPrice;
        }

        /**
         * Returns null when unset. The chapterId field is declared after its setter.
         */
        public String getChapterId() {
            return chapterId;
        }


        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        private String chapterId;

        private String courseAiType;
        private String courseAiId;
        private String homeworkAiId;
        private String showStatus;//课程状态

        /**
         * This is the only getter in the class that defaults to "1". An unset status therefore
         * reads differently from an explicit "0" and the same as an explicit "1".
         */
        public String getShowStatus() {
            if (TextUtils.isEmpty(showStatus)) {
                return "1";
            }
            return showStatus;
        }

        public void setShowStatus(String showStatus) {
            this.showStatus = showStatus;
        }

        /**
         * The courseAiTypeBusiness field is declared just below this getter. A missing value
         * becomes "0".
         */
        public String getCourseAiTypeBusiness() {
            if (TextUtils.isEmpty(courseAiTypeBusiness)) {
                return "0";
            }
            return courseAiTypeBusiness;
        }

        public void setCourseAiTypeBusiness(String courseAiTypeBusiness) {
            this.courseAiTypeBusiness = courseAiTypeBusiness;
        }

        private String courseAiTypeBusiness;

        /**
         * Both AI id getters here substitute "", while the AI type getters substitute "0".
         */
        public String getHomeworkAiId() {
            if (TextUtils.isEmpty(homeworkAiId)) {
                return "";
            }
            return homeworkAiId;
        }

        public void setHomeworkAiId(String homeworkAiId) {
            this.homeworkAiId = homeworkAiId;
        }

        public String getCourseAiId() {
            if (TextUtils.isEmpty(courseAiId)) {
                return "";
            }
            return courseAiId;
        }

        public void setCourseAiId(String courseAiId) {
            this.courseAiId = courseAiId;
        }


        /**
         * Defaults to "0". The courseAiType field is declared with the other AI fields above
         * getShowStatus.
         */
        public String getCourseAiType() {
            if (TextUtils.isEmpty(courseAiType)) {
                return "0";
            }
            return courseAiType;
        }

        public void setCourseAiType(String courseAiType) {
            this.courseAiType = courseAiType;
        }

        /**
         * Defaults to "0", mirroring getIsFree, though the two read separate fields.
         */
        public String getCourseIsFree() {
            if (TextUtils.isEmpty(courseIsFree)) {
                return "0";
            }
            return courseIsFree;
        }

        public void setCourseIsFree(String courseIsFree) {
            this.courseIsFree = courseIsFree;
        }

        private String courseIsFree;

        /**
         * There is no default, so an unset price is null.
         */
        public String getConferencePrice() {
            return conferencePrice;
        }

        public void setConferencePrice(String conferencePrice) {
            this.conferencePrice = conferencePrice;
        }

        private String conferencePrice;

        /**
         * shareNum and studentCount both default to "0". Their fields are declared after the two
         * getter and setter pairs.
         */
        public String getShareNum() {
            if (TextUtils.isEmpty(shareNum)) {
                return "0";
            }
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public String getStudentCount() {
            if (TextUtils.isEmpty(studentCount)) {
                return "0";
            }
            return studentCount;
        }

        public void setStudentCount(String studentCount) {
            this.studentCount = studentCount;
        }

        private String shareNum;
        private String studentCount;

        /**
         * Returns the raw string, so an unset value is null.
         */
        public String getIsSetUserLabelGroup() {
            return isSetUserLabelGroup;
        }

        public void setIsSetUserLabelGroup(String isSetUserLabelGroup) {
            this.isSetUserLabelGroup = isSetUserLabelGroup;
        }

        /**
         * Returns the stored list reference, which is null until set. Edits made through it change
         * this object's list.
         */
        public List<String> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<String> labelList) {
            this.labelList = labelList;
        }

        private String isSetUserLabelGroup;
        private List<String> labelList;

        /**
         * Defaults to "0", while getScheduleNum below defaults to "".
         */
        public String getScheduleStatus() {
            if (TextUtils.isEmpty(scheduleStatus)) {
                return "0";
            }
            return scheduleStatus;
        }

        public void setScheduleStatus(String scheduleStatus) {
            this.scheduleStatus = scheduleStatus;
        }

        private String scheduleStatus;

        /**
         * A missing number becomes "" rather than "0", so a caller that parses the result as an
         * integer must handle "".
         */
        public String getScheduleNum() {
            if (TextUtils.isEmpty(scheduleNum)) {
                return "";
            }
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        private String scheduleNum;

        public String getCourseDescribe() {
            return courseDescribe;
        }

        public void setCourseDescribe(String courseDescribe) {
            this.courseDescribe = courseDescribe;
        }

        private String courseDescribe;//课程描述


        /**
         * Returns the raw string with no default, so an unset length is null.
         */
        public String getWatchLength() {
            return watchLength;
        }

        public void setWatchLength(String watchLength) {
            this.watchLength = watchLength;
        }

        private String watchLength;

        /**
         * Holds the TeacherBean entries. The list may be null, and getBaseTeachers returns this
         * same reference, so changes to the returned list change this object.
         */
        private List<TeacherBean> baseTeachers;

        public List<TeacherBean> getBaseTeachers() {
            return baseTeachers;
        }

        public void setBaseTeachers(List<TeacherBean> baseTeachers) {
            this.baseTeachers = baseTeachers;
        }

        private String courseScheduleId;

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        /**
         * Stores a single string, separate from the headPortraits list above. Both return null
         * when unset.
         */
        private String headPortrait;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        private String isPointExchange;

        public String getIsPointExchange() {
            return isPointExchange;
        }

        public void setIsPointExchange(String isPointExchange) {
            this.isPointExchange = isPointExchange;
        }

        private String newestChapterIndex;

        public String getNewestChapterIndex() {
            return newestChapterIndex;
        }

        public void setNewestChapterIndex(String newestChapterIndex) {
            this.newestChapterIndex = newestChapterIndex;
        }

        /**
         * DataBean keeps its own personalPortrait, independent of the field with the same name in
         * each TeacherBean.
         */
        private String personalPortrait;

        public String getPersonalPortrait() {
            return personalPortrait;
        }

        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        private String replyNum;

        /**
         * Defaults to "0", so an unset reply count can be parsed or shown directly.
         */
        public String getReplyNum() {
            if (TextUtils.isEmpty(replyNum)) {
                return "0";
            }
            return replyNum;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }

        private String rightsName;

        public String getRightsName() {
            return rightsName;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        private String settleClassStatus;

        /**
         * Missing status becomes "0". It is set and read independently of getIsSettle.
         */
        public String getSettleClassStatus() {
            if (TextUtils.isEmpty(settleClassStatus)) {
                return "0";
            }
            return settleClassStatus;
        }

        public void setSettleClassStatus(String settleClassStatus) {
            this.settleClassStatus = settleClassStatus;
        }

        private String shareUrl;

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        private String videoId;

        /**
         * Defaults to "", while getVideoUrl just below returns null when unset. A caller checking
         * only one of them for emptiness should keep the two defaults apart.
         */
        public String getVideoId() {
            if (TextUtils.isEmpty(videoId)) {
                return "";
            }
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        private String videoUrl;

        /**
         * There is no empty check, so an unset URL returns null.
         */
        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
