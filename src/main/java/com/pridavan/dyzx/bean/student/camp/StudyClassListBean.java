/*
 * Models a paged study-class list response as three nested levels. An outer envelope holds a
 * numeric code, a message and a data payload. The payload holds a background picture, a total
 * count and a list of course rows, and each row can hold its own list of schedule entries. Each
 * type declared here implements Serializable, so a filled tree can travel as one object through
 * Java serialization. Many getters return a fixed fallback ("0", "", "1" or a dash) when the
 * stored string is null or empty, so callers can read those fields without null checks, while the
 * remaining getters return the stored value as is, including null.
 */
package com.pridavan.dyzx.bean.student.camp;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope: getCode and getMsg give the raw status fields, and getData gives the
 * payload, which a caller must null-check because no fallback object is created.
 */
public class StudyClassListBean implements Serializable {

    /**
     * Primitive int, so it reads as 0 when never set; the getter adds no other default.
     */
    private int code;
    /**
     * Stays null until setData is called; getData returns it unguarded, so callers reaching into
     * rows must handle a missing payload first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of the response: a background picture, a total count kept as text, and the list of
     * course rows shown to the user.
     */
    public static class DataBean implements Serializable {

        private String backgroundPic;
        /**
         * Stored as a String rather than a number, so any numeric use needs parsing by the caller;
         * getTotal replaces null or "" with "0".
         */
        private String total;
        /**
         * getRows returns this same list reference, not a copy, so changes a caller makes to it
         * are visible through the bean; it may also be null.
         */
        private List<ListBean> rows;

        public String getBackgroundPic() {
            return backgroundPic;
        }

        public void setBackgroundPic(String backgroundPic) {
            this.backgroundPic = backgroundPic;
        }

        public String getTotal() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either becomes
            // "0"; a value made only of spaces is not empty and is returned unchanged.
            if (TextUtils.isEmpty(total)) {
                return "0";
            }
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }
    }

    /**
     * One course row in the list. Counts, prices and flags are all kept as strings, and about half
     * the getters supply a fallback: "0" for most counts and flags, "" for labelName,
     * courseScheduleId and rightsType, and "1" for showFlag.
     */
    public static class ListBean implements Serializable {

        private String listCoverImg;
        private String courseId;
        private String courseName;
        private String courseIndexNo;
        private String chapterNums;
        private String chapterCounts;
        private String scheduleNum;
        private String teacherNames; // 老师姓名
        private String coursePrice; // 课程价格
        private String firstTrainingApplePrice; // 课程价格 AI
        private String firstTrainingPrice; // 课程价格
        private String scheduleIndex;
        private String isFree; // 是否免费
        private String studentNums;
        private String totalStudentNums;
        private String totalSourseScheduleNums;
        private String courseType;
        private String scheduleStatus;
        private String labelName;
        private String latLntCoordinate;
        private String isVip; // 是否vip课程
        private String cornerMark; // 角标
        private String courseScheduleId;
        private String serviceCourseId; // 服务id
        /**
         * The only primitive field in this row type; the explicit 0 matches Java's default, and
         * the getter returns it with no other fallback.
         */
        private int isMemberList = 0;
        private String settleClassStatus; // 是否结课
        /**
         * Schedule entries belonging to this course; returned by reference and possibly null, with
         * no empty-list fallback.
         */
        private List<BusinessCourseSchedulesBean> businessCourseSchedules;


        /**
         * getIsSelected reports "0" when this is null or empty, so an unset selection reads the
         * same as an explicit "0".
         */
        private String isSelected;
        private String rightsType;
        private String rightsName;
        private List<String> knowledgeGraphNames;
        private String offLineCourseId;
        private String showFlag;
        private String teachers;
        private String totalLearnNum;
        /**
         * Kept separately from firstTrainingPrice; neither getter falls back to the other, so each
         * returns only its own stored value.
         */
        private String first_training_price;
        private String learnStatus;
        private String isCourseAiConfig;
        private String isVipCourse;
        private String isFreeMembership;
        private String number;
        private String id;
        private String teacherName;

        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseIndexNo() {
            return courseIndexNo;
        }

        public void setCourseIndexNo(String courseIndexNo) {
            this.courseIndexNo = courseIndexNo;
        }

        public String getChapterNums() {
            // Null or "" becomes "0", so a caller parsing the result as an integer gets 0 rather
            // than hitting a null or empty string.
            if (TextUtils.isEmpty(chapterNums)) {
                return "0";
            }
            return chapterNums;
        }

        public void setChapterNums(String chapterNums) {
            this.chapterNums = chapterNums;
        }

        public String getChapterCounts() {
            // Same "0" fallback as getChapterNums, applied to its own field; the two are never
            // compared or combined here.
            if (TextUtils.isEmpty(chapterCounts)) {
                return "0";
            }
            return chapterCounts;
        }

        public void setChapterCounts(String chapterCounts) {
            this.chapterCounts = chapterCounts;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public String getTeacherNames() {
            return teacherNames;
        }

        public void setTeacherNames(String teacherNames) {
            this.teacherNames = teacherNames;
        }

        public String getCoursePrice() {
            // With this fallback a missing price and an explicit "0" look the same to callers; for
            // example, null, "" and "0" all come back as "0".
            if (TextUtils.isEmpty(coursePrice)) {
                return "0";
            }
            return coursePrice;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getFirstTrainingApplePrice() {
            // Unlike getCoursePrice, this and getFirstTrainingPrice return the raw field, so they
            // can yield null or "".
            return firstTrainingApplePrice;
        }

        public void setFirstTrainingApplePrice(String firstTrainingApplePrice) {
            this.firstTrainingApplePrice = firstTrainingApplePrice;
        }

        public String getFirstTrainingPrice() {
            return firstTrainingPrice;
        }

        public void setFirstTrainingPrice(String firstTrainingPrice) {
            this.firstTrainingPrice = firstTrainingPrice;
        }

        public String getScheduleIndex() {
            return scheduleIndex;
        }

        public void setScheduleIndex(String scheduleIndex) {
            this.scheduleIndex = scheduleIndex;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getStudentNums() {
            return studentNums;
        }

        public void setStudentNums(String studentNums) {
            this.studentNums = studentNums;
        }

        public String getTotalStudentNums() {
            // Null or "" becomes "0"; any other text, even non-numeric, passes through unchanged.
            if (TextUtils.isEmpty(totalStudentNums)) {
                return "0";
            }
            return totalStudentNums;
        }

        public void setTotalStudentNums(String totalStudentNums) {
            this.totalStudentNums = totalStudentNums;
        }

        public String getTotalSourseScheduleNums() {
            // Returns "0" in place of null or ""; the schedule-level getter of the same name has
            // no such fallback.
            if (TextUtils.isEmpty(totalSourseScheduleNums)) {
                return "0";
            }
            return totalSourseScheduleNums;
        }

        public void setTotalSourseScheduleNums(String totalSourseScheduleNums) {
            this.totalSourseScheduleNums = totalSourseScheduleNums;
        }

        public String getCourseType() {
            // Gives "0" when the course type is unset, so an unset type cannot be told apart from
            // a type sent as "0".
            if (TextUtils.isEmpty(courseType)) {
                return "0";
            }
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getScheduleStatus() {
            return scheduleStatus;
        }

        public void setScheduleStatus(String scheduleStatus) {
            this.scheduleStatus = scheduleStatus;
        }

        public String getLabelName() {
            // Falls back to "" rather than "0", so the result can be shown as text directly and is
            // never null.
            if (TextUtils.isEmpty(labelName)) {
                return "";
            }
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLatLntCoordinate() {
            return latLntCoordinate;
        }

        public void setLatLntCoordinate(String latLntCoordinate) {
            this.latLntCoordinate = latLntCoordinate;
        }

        public String getIsVip() {
            // Returns "0" when unset, while getIsVipCourse below returns its own field raw; the
            // two flags are independent and neither feeds the other.
            if (TextUtils.isEmpty(isVip)) {
                return "0";
            }
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public void setCornerMark(String cornerMark) {
            this.cornerMark = cornerMark;
        }

        public String getCourseScheduleId() {
            // Empty-string fallback: the result is never null, but "" marks a missing schedule id.
            if (TextUtils.isEmpty(courseScheduleId)) {
                return "";
            }
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public String getServiceCourseId() {
            return serviceCourseId;
        }

        public void setServiceCourseId(String serviceCourseId) {
            this.serviceCourseId = serviceCourseId;
        }

        /**
         * Plain int getter; 0 unless setIsMemberList stored something else.
         */
        public int getIsMemberList() {
            return isMemberList;
        }

        public void setIsMemberList(int isMemberList) {
            this.isMemberList = isMemberList;
        }

        public String getSettleClassStatus() {
            return settleClassStatus;
        }

        public void setSettleClassStatus(String settleClassStatus) {
            this.settleClassStatus = settleClassStatus;
        }

        public List<BusinessCourseSchedulesBean> getBusinessCourseSchedules() {
            return businessCourseSchedules;
        }

        public void setBusinessCourseSchedules(List<BusinessCourseSchedulesBean> businessCourseSchedules) {
            this.businessCourseSchedules = businessCourseSchedules;
        }

        public String getIsSelected() {
            // Returns "0" for null or "", so a row with no selection state reads as "0".
            if (TextUtils.isEmpty(isSelected)){
                return "0";
            }
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String getRightsType() {
            // Empty-string fallback like getLabelName; a missing value comes back as "".
            if (TextUtils.isEmpty(rightsType)) {
                return "";
            }
            return rightsType;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public String getRightsName() {
            return rightsName;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public List<String> getKnowledgeGraphNames() {
            return knowledgeGraphNames;
        }

        public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
            this.knowledgeGraphNames = knowledgeGraphNames;
        }

        public String getOffLineCourseId() {
            return offLineCourseId;
        }

        public void setOffLineCourseId(String offLineCourseId) {
            this.offLineCourseId = offLineCourseId;
        }

        public String getShowFlag() {
            // Unlike every other fallback in this class, a missing flag comes back as "1", not
            // "0"; for example, an unset showFlag reads as "1", while an unset isVip reads as "0".
            if (TextUtils.isEmpty(showFlag)) {
                return "1";
            }
            return showFlag;
        }

        public void setShowFlag(String showFlag) {
            this.showFlag = showFlag;
        }

        public String getTeachers() {
            return teachers;
        }

        public void setTeachers(String teachers) {
            this.teachers = teachers;
        }

        public String getTotalLearnNum() {
            // Returns "0" in place of null or "", so the learner count is always a non-null
            // string.
            if (TextUtils.isEmpty(totalLearnNum)) {
                return "0";
            }
            return totalLearnNum;
        }

        public void setTotalLearnNum(String totalLearnNum) {
            this.totalLearnNum = totalLearnNum;
        }

        public String getFirst_training_price() {
            return first_training_price;
        }

        public void setFirst_training_price(String first_training_price) {
            this.first_training_price = first_training_price;
        }

        public String getLearnStatus() {
            return learnStatus;
        }

        public void setLearnStatus(String learnStatus) {
            this.learnStatus = learnStatus;
        }

        public String getIsCourseAiConfig() {
            // Returns "0" for null or ""; other values are returned exactly as stored.
            if (TextUtils.isEmpty(isCourseAiConfig)) {
                return "0";
            }
            return isCourseAiConfig;
        }

        public void setIsCourseAiConfig(String isCourseAiConfig) {
            this.isCourseAiConfig = isCourseAiConfig;
        }

        /**
         * No fallback here, so this can return null, unlike getIsVip.
         */
        public String getIsVipCourse() {
            return isVipCourse;
        }

        public void setIsVipCourse(String isVipCourse) {
            this.isVipCourse = isVipCourse;
        }

        public String getIsFreeMembership() {
            // Returns "0" when unset, matching the other flag getters in this row.
            if (TextUtils.isEmpty(isFreeMembership)) {
                return "0";
            }
            return isFreeMembership;
        }

        public void setIsFreeMembership(String isFreeMembership) {
            this.isFreeMembership = isFreeMembership;
        }

        public String getNumber() {
            // Returns "0" for null or ""; the value is a String, so callers must parse it to use
            // it as a number.
            if (TextUtils.isEmpty(number)) {
                return "0";
            }
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }


        /**
         * One schedule entry of a course row, reached from outside as
         * StudyClassListBean.ListBean.BusinessCourseSchedulesBean. Its getters set their own
         * fallbacks, which often differ from the same-named getters in ListBean, so code that
         * moves values between the two levels cannot assume the same null handling.
         */
        public static class BusinessCourseSchedulesBean implements Serializable {

            /**
             * Accessed through getmCourseType and setmCourseType, so the prefix stays in the
             * accessor names.
             */
            private String mCourseType;
            private String courseId;
            private String indexNo;
            private String isFree;
            private String isVip;
            private String classStartTime;
            private String classEndTime;
            private String totalSourseScheduleNums;
            private String totalStudentNums;
            private String chapterCounts;
            private String scheduleNum;
            private String firstTrainingApplePrice;
            private String firstTrainingPrice;
            private String scheduleId;
            private String studentNums;
            /**
             * Primitive int starting at 0; the getter returns it unchanged.
             */
            private int status = 0;
            private String personalPortrait;
            private String detailCoverImg;
            private String listCoverImg;
            private String courseIndexNo;
            private String labelName;
            private String latLntCoordinate;
            private String classAddress; // 上课地点
            private String isAlreadySigned; // 是否已报名
            private String alreadySignedUserNum; // 已报名人数
            private String scheduleType; // 课程类型
            private String classStartDate; // 上课时间，日期格式
            private String classEndDate; // 下课时间，日期格式
            private String settleClassStatus; // 是否结课
            private String scheduleStatus;
            private String remainingSignedUserNum; // 剩余可报名的人数
            private String buttonType; // 按钮字段
            private String expectUserNum; // 期望人数
            private String distance; // 距离
            private String headPortrait; // 老师头像地址
            private String teacherNames; // 老师名字
            private String classArea; // 地址
            private String isShowClassTime; // 是否显示上课时间
            private String isShowClassEndTime; // 是否显示下课时间
            private String classStartWeek;
            private String createTime;
            private String upLevelCourseId;

            public String getmCourseType() {
                return mCourseType;
            }

            public void setmCourseType(String mCourseType) {
                this.mCourseType = mCourseType;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getIndexNo() {
                return indexNo;
            }

            public void setIndexNo(String indexNo) {
                this.indexNo = indexNo;
            }

            public String getIsFree() {
                return isFree;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getClassStartTime() {
                // Null or "" becomes a dash character rather than "0", so a missing start time
                // shows a placeholder instead of being parsed as a number.
                if (TextUtils.isEmpty(classStartTime)) {
                    return "—";
                }
                return classStartTime;
            }

            public void setClassStartTime(String classStartTime) {
                this.classStartTime = classStartTime;
            }

            public String getClassEndTime() {
                // Same dash fallback as getClassStartTime, applied to the end time.
                if (TextUtils.isEmpty(classEndTime)) {
                    return "—";
                }
                return classEndTime;
            }

            public void setClassEndTime(String classEndTime) {
                this.classEndTime = classEndTime;
            }

            public String getTotalSourseScheduleNums() {
                // Returns the raw value, possibly null; ListBean.getTotalSourseScheduleNums
                // returns "0" for the same case.
                return totalSourseScheduleNums;
            }

            public void setTotalSourseScheduleNums(String totalSourseScheduleNums) {
                this.totalSourseScheduleNums = totalSourseScheduleNums;
            }

            public String getTotalStudentNums() {
                // Raw value with no fallback, unlike ListBean.getTotalStudentNums, which gives
                // "0".
                return totalStudentNums;
            }

            public void setTotalStudentNums(String totalStudentNums) {
                this.totalStudentNums = totalStudentNums;
            }

            public String getChapterCounts() {
                // Raw value; ListBean.getChapterCounts substitutes "0" where this returns null or
                // "".
                return chapterCounts;
            }

            public void setChapterCounts(String chapterCounts) {
                this.chapterCounts = chapterCounts;
            }

            public String getScheduleNum() {
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public String getFirstTrainingApplePrice() {
                // No fallback: can return null or "", whereas getFirstTrainingPrice in this class
                // returns "0".
                return firstTrainingApplePrice;
            }

            public void setFirstTrainingApplePrice(String firstTrainingApplePrice) {
                this.firstTrainingApplePrice = firstTrainingApplePrice;
            }

            public String getFirstTrainingPrice() {
                // At this level the price falls back to "0"; in ListBean the same-named getter
                // returns the raw field, which is the reverse of this pairing.
                if (TextUtils.isEmpty(firstTrainingPrice)) {
                    return "0";
                }
                return firstTrainingPrice;
            }

            public void setFirstTrainingPrice(String firstTrainingPrice) {
                this.firstTrainingPrice = firstTrainingPrice;
            }

            public String getScheduleId() {
                return scheduleId;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public String getStudentNums() {
                return studentNums;
            }

            public void setStudentNums(String studentNums) {
                this.studentNums = studentNums;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPersonalPortrait() {
                return personalPortrait;
            }

            public void setPersonalPortrait(String personalPortrait) {
                this.personalPortrait = personalPortrait;
            }

            public String getDetailCoverImg() {
                return detailCoverImg;
            }

            public void setDetailCoverImg(String detailCoverImg) {
                this.detailCoverImg = detailCoverImg;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public String getCourseIndexNo() {
                return courseIndexNo;
            }

            public void setCourseIndexNo(String courseIndexNo) {
                this.courseIndexNo = courseIndexNo;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getLatLntCoordinate() {
                return latLntCoordinate;
            }

            public void setLatLntCoordinate(String latLntCoordinate) {
                this.latLntCoordinate = latLntCoordinate;
            }

            public String getClassAddress() {
                return classAddress;
            }

            public void setClassAddress(String classAddress) {
                this.classAddress = classAddress;
            }

            public String getIsAlreadySigned() {
                return isAlreadySigned;
            }

            public void setIsAlreadySigned(String isAlreadySigned) {
                this.isAlreadySigned = isAlreadySigned;
            }

            public String getAlreadySignedUserNum() {
                // Returns "0" when unset, so a missing signed count reads as zero sign-ups.
                if (TextUtils.isEmpty(alreadySignedUserNum)) {
                    return "0";
                }
                return alreadySignedUserNum;
            }

            public void setAlreadySignedUserNum(String alreadySignedUserNum) {
                this.alreadySignedUserNum = alreadySignedUserNum;
            }

            public String getScheduleType() {
                return scheduleType;
            }

            public void setScheduleType(String scheduleType) {
                this.scheduleType = scheduleType;
            }

            public String getClassStartDate() {
                // No fallback here, while getClassEndDate returns a dash when empty; the start and
                // end dates are handled differently.
                return classStartDate;
            }

            public void setClassStartDate(String classStartDate) {
                this.classStartDate = classStartDate;
            }

            public String getClassEndDate() {
                // Null or "" becomes a dash, matching getClassStartTime and getClassEndTime.
                if (TextUtils.isEmpty(classEndDate)) {
                    return "—";
                }
                return classEndDate;
            }

            public void setClassEndDate(String classEndDate) {
                this.classEndDate = classEndDate;
            }

            public String getSettleClassStatus() {
                return settleClassStatus;
            }

            public void setSettleClassStatus(String settleClassStatus) {
                this.settleClassStatus = settleClassStatus;
            }

            public String getScheduleStatus() {
                // Returns "0" for null or ""; ListBean.getScheduleStatus returns its field raw
                // instead.
                if (TextUtils.isEmpty(scheduleStatus)) {
                    return "0";
                }
                return scheduleStatus;
            }

            public void setScheduleStatus(String scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            public String getRemainingSignedUserNum() {
                // Returns "0" when unset, so a missing remaining count reads the same as a full
                // schedule.
                if (TextUtils.isEmpty(remainingSignedUserNum)) {
                    return "0";
                }
                return remainingSignedUserNum;
            }

            public void setRemainingSignedUserNum(String remainingSignedUserNum) {
                this.remainingSignedUserNum = remainingSignedUserNum;
            }

            public String getButtonType() {
                // Empty-string fallback; callers comparing button types receive "" rather than
                // null when none is set.
                if (TextUtils.isEmpty(buttonType)) {
                    return "";
                }
                return buttonType;
            }

            public void setButtonType(String buttonType) {
                this.buttonType = buttonType;
            }

            public String getExpectUserNum() {
                // Raw value with no fallback, unlike the signed and remaining counts nearby.
                return expectUserNum;
            }

            public void setExpectUserNum(String expectUserNum) {
                this.expectUserNum = expectUserNum;
            }

            public String getDistance() {
                // Returns "0" for null or "", so a missing distance reads as zero distance.
                if (TextUtils.isEmpty(distance)) {
                    return "0";
                }
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getTeacherNames() {
                return teacherNames;
            }

            public void setTeacherNames(String teacherNames) {
                this.teacherNames = teacherNames;
            }

            public String getClassArea() {
                return classArea;
            }

            public void setClassArea(String classArea) {
                this.classArea = classArea;
            }

            public String getIsShowClassTime() {
                // Flag read as "0" when unset; any non-empty value is returned exactly as stored.
                if (TextUtils.isEmpty(isShowClassTime)) {
                    return "0";
                }

                return isShowClassTime;
            }

            public void setIsShowClassTime(String isShowClassTime) {
                this.isShowClassTime = isShowClassTime;
            }

            public String getIsShowClassEndTime() {
                // Returns "0" when unset, independent of getIsShowClassTime; each flag defaults on
                // its own.
                if (TextUtils.isEmpty(isShowClassEndTime)) {
                    return "0";
                }
                return isShowClassEndTime;
            }

            public void setIsShowClassEndTime(String isShowClassEndTime) {
                this.isShowClassEndTime = isShowClassEndTime;
            }

            public String getClassStartWeek() {
                return classStartWeek;
            }

            public void setClassStartWeek(String classStartWeek) {
                this.classStartWeek = classStartWeek;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpLevelCourseId() {
                return upLevelCourseId;
            }

            public void setUpLevelCourseId(String upLevelCourseId) {
                this.upLevelCourseId = upLevelCourseId;
            }
        }
    }
}
