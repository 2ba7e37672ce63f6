/*
 * Models a three-level catalogue response. DataBean carries dirNumber and total plus a list of
 * RowsBean; each RowsBean holds a list of CourseListBean, and each of those holds a list of
 * BusinessCourseSchedulesBean. A caller walks getData, getRows, getCourseList and
 * getBusinessCourseSchedules in that order, and any of them can return null when the field was
 * never set, so each level needs its own null check. Most scalar fields are Strings whose getters
 * either return the raw value or replace null and "" with a default: usually "0" for counts, flags
 * and indices, "" for names, and "—" for class start and end times. Every class in the tree
 * implements Serializable, so the whole graph can be serialized from the top.
 */
package com.pridavan.dyzx.bean.student.camp;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统课服务应用端*/

public class CourseOrSchedulesBean extends BaseBean implements Serializable {

    /**
     * The payload root. It stays null until setData is called, so getData can return null and
     * callers must check it before reading rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top level of the payload: two counts kept as Strings and the list of rows.
     */
    public static class DataBean implements Serializable {

        private String dirNumber;//版块数量
        private String total;//课程数量
        private List<RowsBean> rows;

        /**
         * The count is kept as text, and a null or empty value reads as "0". A caller that parses
         * it with Integer.parseInt therefore gets 0 for those two cases, while other non-numeric
         * text is passed through unchanged.
         */
        public String getDirNumber() {
            if (TextUtils.isEmpty(dirNumber))
                return "0";
            return dirNumber;
        }

        public void setDirNumber(String dirNumber) {
            this.dirNumber = dirNumber;
        }

        /**
         * Follows the same rule as getDirNumber: null or "" becomes "0", and any other text,
         * including " ", is returned as sent.
         */
        public String getTotal() {
            if (TextUtils.isEmpty(total))
                return "0";
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Returns the list reference itself with no default. An absent list arrives as null, not
         * as an empty list, and changes made through the returned list change this bean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One row of the catalogue: its own identifiers and titles, plus the courses listed under
         * it.
         */
        public static class RowsBean implements Serializable {

            private String createTime;
            private String dirId;
            private String dirName;
            private String dirTitle;
            private String rightsId;
            private List<CourseListBean> courseList;

            /**
             * Only createTime gets a default in this class; null or "" reads as "0". dirId,
             * dirName, dirTitle and rightsId come back as stored and may be null.
             */
            public String getCreateTime() {
                if (TextUtils.isEmpty(createTime))
                    return "0";
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDirId() {
                return dirId;
            }

            public void setDirId(String dirId) {
                this.dirId = dirId;
            }

            public String getDirName() {
                return dirName;
            }

            public void setDirName(String dirName) {
                this.dirName = dirName;
            }

            public String getDirTitle() {
                return dirTitle;
            }

            public void setDirTitle(String dirTitle) {
                this.dirTitle = dirTitle;
            }

            public String getRightsId() {
                return rightsId;
            }

            public void setRightsId(String rightsId) {
                this.rightsId = rightsId;
            }

            /**
             * Like getRows, returns the stored list itself, or null, with no empty-list default.
             */
            public List<CourseListBean> getCourseList() {
                return courseList;
            }

            public void setCourseList(List<CourseListBean> courseList) {
                this.courseList = courseList;
            }

            /**
             * One course inside a row, with display text, counters, price and flag fields, and a
             * nested list of schedule entries. Numeric-looking values are all Strings, so checks
             * against codes must compare strings, for example "1".equals(getIsFree()).
             */
            public static class CourseListBean implements Serializable {
                private String courseIndexNo;//：课列表顺序
                private String courseType;//：课程类型（0没有终极包、1有终极包、2终极包课、3无需终极包）
                private String indexNo;//：课程章序号(不再显示)
                private String courseId;//：课程id
                private String courseName;//：课程名称
                private String labelName;//：标签名称
                private String listCoverImg;//：课程封面展示
                private String scheduleIndex;//：课程序号（当前系统课总共有多少节课程的第几节）
                private String scheduleStatus;//：课表状态（1正常，2异常，3下架，4售罄）
                private String scheduleId;
                private String totalSourseScheduleNums;//：系统课共有多少节课程
                private String totalStudentNums;//：总共多少用户学习了
                private String firstTrainingPrice;//首训价格
                private String teachers;//老师名字列表
                private String isVipCourse;//是否是vip课程 0非vip课（表学生不是vip免费）
                private String isFree;//是否是免费课 0收费 1免费
                private String isVipFree;//是否是vip课程配置的免费：0非 1是
                private String isCourseAiConfig;//是否是ai课程配置 0非 1是
                private String settleClassStatus;//结算状态 1正常 0异常 2不能超过订单时间
                private String scheduleNumAmount;//（一级标题+二级标题）
                /**
                 * This list has no getter default, so a course sent without these names yields
                 * null from getKnowledgeGraphNames.
                 */
                private List<String> knowledgeGraphNames;//每课知识图谱名称
                private List<BusinessCourseSchedulesBean> businessCourseSchedules;

                /**
                 * Getters here follow three patterns. Index, count, price and flag fields return
                 * "0" when the value is null or empty. teachers returns "". Identifier, name,
                 * label and image fields return the raw value, which may be null.
                 */
                public String getCourseIndexNo() {
                    if (TextUtils.isEmpty(courseIndexNo))
                        return "0";
                    return courseIndexNo;
                }

                public void setCourseIndexNo(String courseIndexNo) {
                    this.courseIndexNo = courseIndexNo;
                }

                /**
                 * An empty courseType reads as "0", so a course that omits this field cannot be
                 * told apart from one that explicitly sends "0".
                 */
                public String getCourseType() {
                    if (TextUtils.isEmpty(courseType))
                        return "0";
                    return courseType;
                }

                public void setCourseType(String courseType) {
                    this.courseType = courseType;
                }

                public String getIndexNo() {
                    if (TextUtils.isEmpty(indexNo))
                        return "0";
                    return indexNo;
                }

                public void setIndexNo(String indexNo) {
                    this.indexNo = indexNo;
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

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public String getListCoverImg() {
                    return listCoverImg;
                }

                public void setListCoverImg(String listCoverImg) {
                    this.listCoverImg = listCoverImg;
                }

                /**
                 * Both this getter and getTotalSourseScheduleNums fall back to "0", so a course
                 * sent without either field gives "0" for each rather than null.
                 */
                public String getScheduleIndex() {
                    if (TextUtils.isEmpty(scheduleIndex))
                        return "0";
                    return scheduleIndex;
                }

                public void setScheduleIndex(String scheduleIndex) {
                    this.scheduleIndex = scheduleIndex;
                }

                /**
                 * Null or "" gives "0", which is none of the codes listed beside the field, so an
                 * absent status reads as its own value.
                 */
                public String getScheduleStatus() {
                    if (TextUtils.isEmpty(scheduleStatus))
                        return "0";
                    return scheduleStatus;
                }

                public void setScheduleStatus(String scheduleStatus) {
                    this.scheduleStatus = scheduleStatus;
                }

                /**
                 * Returns the raw scheduleId with no default. No setScheduleId is declared in this
                 * class, so code holding a CourseListBean can read this field but not change it
                 * through a method.
                 */
                public String getScheduleId() {
                    return scheduleId;
                }

                public String getTotalSourseScheduleNums() {
                    if (TextUtils.isEmpty(totalSourseScheduleNums))
                        return "0";
                    return totalSourseScheduleNums;
                }

                public void setTotalSourseScheduleNums(String totalSourseScheduleNums) {
                    this.totalSourseScheduleNums = totalSourseScheduleNums;
                }

                public String getTotalStudentNums() {
                    if (TextUtils.isEmpty(totalStudentNums))
                        return "0";
                    return totalStudentNums;
                }

                public void setTotalStudentNums(String totalStudentNums) {
                    this.totalStudentNums = totalStudentNums;
                }

                /**
                 * The price is kept as text. Null or "" gives "0", so a missing price and a price
                 * of zero read the same.
                 */
                public String getFirstTrainingPrice() {
                    if (TextUtils.isEmpty(firstTrainingPrice))
                        return "0";
                    return firstTrainingPrice;
                }

                public void setFirstTrainingPrice(String firstTrainingPrice) {
                    this.firstTrainingPrice = firstTrainingPrice;
                }

                /**
                 * Returns "" rather than "0" because the value is text, so the result can be shown
                 * or concatenated without a null check.
                 */
                public String getTeachers() {
                    if (TextUtils.isEmpty(teachers))
                        return "";
                    return teachers;
                }

                public void setTeachers(String teachers) {
                    this.teachers = teachers;
                }

                /**
                 * isVipCourse, isFree, isVipFree and isCourseAiConfig all default to "0" on null
                 * or "", so a flag the server omits reads as its "0" state.
                 */
                public String getIsVipCourse() {
                    if (TextUtils.isEmpty(isVipCourse))
                        return "0";
                    return isVipCourse;
                }

                public void setIsVipCourse(String isVipCourse) {
                    this.isVipCourse = isVipCourse;
                }

                public String getIsFree() {
                    if (TextUtils.isEmpty(isFree))
                        return "0";
                    return isFree;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public String getIsVipFree() {
                    if (TextUtils.isEmpty(isVipFree))
                        return "0";
                    return isVipFree;
                }

                public void setIsVipFree(String isVipFree) {
                    this.isVipFree = isVipFree;
                }

                public String getIsCourseAiConfig() {
                    if (TextUtils.isEmpty(isCourseAiConfig))
                        return "0";
                    return isCourseAiConfig;
                }

                public void setIsCourseAiConfig(String isCourseAiConfig) {
                    this.isCourseAiConfig = isCourseAiConfig;
                }

                /**
                 * Unlike the matching getter in BusinessCourseSchedulesBean, this one has no
                 * default and returns null when the field is absent.
                 */
                public String getSettleClassStatus() {
                    return settleClassStatus;
                }

                public void setSettleClassStatus(String settleClassStatus) {
                    this.settleClassStatus = settleClassStatus;
                }

                /**
                 * Returns the raw value, which may be null.
                 */
                public String getScheduleNumAmount() {
                    return scheduleNumAmount;
                }

                public void setScheduleNumAmount(String scheduleNumAmount) {
                    this.scheduleNumAmount = scheduleNumAmount;
                }

                public List<String> getKnowledgeGraphNames() {
                    return knowledgeGraphNames;
                }

                public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                    this.knowledgeGraphNames = knowledgeGraphNames;
                }

                /**
                 * Returns the nested schedule list itself, or null. Its elements are
                 * BusinessCourseSchedulesBean, which must be Serializable for this course to
                 * serialize.
                 */
                public List<BusinessCourseSchedulesBean> getBusinessCourseSchedules() {
                    return businessCourseSchedules;
                }

                public void setBusinessCourseSchedules(List<BusinessCourseSchedulesBean> businessCourseSchedules) {
                    this.businessCourseSchedules = businessCourseSchedules;
                }

                /**
                 * One schedule entry under a course. It repeats several course-level fields
                 * (courseId, isFree, firstTrainingPrice, counts) with its own values, and adds
                 * timing, sign-up counters, display switches and a button type.
                 */
                public static class BusinessCourseSchedulesBean implements Serializable {
                    private String scheduleId;//：表id
                    private String scheduleType;//：课表类型 1直播课 2录播课系统课
                    private String indexNo;//序号
                    private String scheduleNum;//：直播课具体id信息
                    private String createTime;//：创建时间
                    private String studentNums;//：访问人数
                    private String teacherNames;//：老师姓名列表
                    private String totalSourseScheduleNums;//：总共多少课程
                    private String totalStudentNums;//：总共多少用户学习过
                    private String labelName;//：标签名称
                    private String classStartTime;//直播课时间
                    private String classEndTime;
                    private String classStartDate;
                    private String courseId;//课程id
                    private String courseIndexNo;//列表顺序
                    private String isFree;
                    private String firstTrainingPrice;
                    private String firstTrainingApplePrice;//直播课IOS内购价格，不含手续费
                    private String listCoverImg;//“：课程封面展示”
                    private String chapterCounts;//（二级标题数量）
                    private String isVip;
                    private String settleClassStatus;//结算状态 1正常 0 异常 2不能超过订单时间
                    private String scheduleStatus;//课表状态（1正常，2异常，3下架，4售罄）
                    private String distance;//真实距离
                    private String remainingSignedUserNum;
                    private String alreadySignedUserNum;
                    private String expectUserNum;
                    private String isAlreadySigned;
                    private String isShowClassTime; // 是否显示直播课 上课时间 0:不显示  1:显示
                    private String isShowClassEndTime;//是否显示直播课 下课时间 0:不显示  1:显示
                    /**
                     * The only primitive field in this class. It starts at 0 and, since it is not
                     * a String, has no null or empty case.
                     */
                    private int status = 0;
                    private String buttonType;//按钮类型。buyRespectively单独购买、buyTogether必须选择终极包一起购买、cannotBuyForRespectively直播课不能单独购买

                    /**
                     * Null or "" gives "", so comparing the result with a button-type keyword
                     * through equals never throws, and an absent type matches none of the
                     * keywords.
                     */
                    public String getButtonType() {
                        if (TextUtils.isEmpty(buttonType))
                            return "";
                        return buttonType;
                    }

                    public void setButtonType(String buttonType) {
                        this.buttonType = buttonType;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getScheduleStatus() {
                        if (TextUtils.isEmpty(scheduleStatus))
                            return "0";
                        return scheduleStatus;
                    }

                    public void setScheduleStatus(String scheduleStatus) {
                        this.scheduleStatus = scheduleStatus;
                    }

                    /**
                     * Here, unlike in CourseListBean, a missing settleClassStatus reads as "0"
                     * instead of null.
                     */
                    public String getSettleClassStatus() {
                        if (TextUtils.isEmpty(settleClassStatus))
                            return "0";
                        return settleClassStatus;
                    }

                    public void setSettleClassStatus(String settleClassStatus) {
                        this.settleClassStatus = settleClassStatus;
                    }

                    /**
                     * An absent isVip reads as "0", the same default the flag getters in
                     * CourseListBean use.
                     */
                    public String getIsVip() {
                        if (TextUtils.isEmpty(isVip))
                            return "0";
                        return isVip;
                    }

                    public void setIsVip(String isVip) {
                        this.isVip = isVip;
                    }

                    /**
                     * The identifier getters (scheduleId, scheduleNum, labelName, courseId,
                     * courseIndexNo, listCoverImg, classStartDate) return raw values, which may be
                     * null.
                     */
                    public String getScheduleId() {
                        return scheduleId;
                    }

                    public void setScheduleId(String scheduleId) {
                        this.scheduleId = scheduleId;
                    }

                    /**
                     * A null or empty scheduleType becomes "0", which is outside the codes listed
                     * beside the field.
                     */
                    public String getScheduleType() {
                        if (TextUtils.isEmpty(scheduleType))
                            return "0";
                        return scheduleType;
                    }

                    public void setScheduleType(String scheduleType) {
                        this.scheduleType = scheduleType;
                    }

                    public String getIndexNo() {
                        if (TextUtils.isEmpty(indexNo))
                            return "0";
                        return indexNo;
                    }

                    public void setIndexNo(String indexNo) {
                        this.indexNo = indexNo;
                    }

                    public String getScheduleNum() {
                        return scheduleNum;
                    }

                    public void setScheduleNum(String scheduleNum) {
                        this.scheduleNum = scheduleNum;
                    }

                    public String getCreateTime() {
                        if (TextUtils.isEmpty(createTime))
                            return "0";
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getStudentNums() {
                        if (TextUtils.isEmpty(studentNums))
                            return "0";
                        return studentNums;
                    }

                    public void setStudentNums(String studentNums) {
                        this.studentNums = studentNums;
                    }

                    public String getTeacherNames() {
                        if (TextUtils.isEmpty(teacherNames))
                            return "";
                        return teacherNames;
                    }

                    public void setTeacherNames(String teacherNames) {
                        this.teacherNames = teacherNames;
                    }

                    public String getTotalSourseScheduleNums() {
                        if (TextUtils.isEmpty(totalSourseScheduleNums))
                            return "0";
                        return totalSourseScheduleNums;
                    }

                    public void setTotalSourseScheduleNums(String totalSourseScheduleNums) {
                        this.totalSourseScheduleNums = totalSourseScheduleNums;
                    }

                    public String getTotalStudentNums() {
                        if (TextUtils.isEmpty(totalStudentNums))
                            return "0";
                        return totalStudentNums;
                    }

                    public void setTotalStudentNums(String totalStudentNums) {
                        this.totalStudentNums = totalStudentNums;
                    }

                    public String getLabelName() {
                        return labelName;
                    }

                    public void setLabelName(String labelName) {
                        this.labelName = labelName;
                    }

                    public String getCourseId() {
                        return courseId;
                    }

                    public void setCourseId(String courseId) {
                        this.courseId = courseId;
                    }

                    /**
                     * Unlike getCourseIndexNo in CourseListBean, which returns "0" when the value
                     * is empty, this one returns null or "" unchanged.
                     */
                    public String getCourseIndexNo() {
                        return courseIndexNo;
                    }

                    public void setCourseIndexNo(String courseIndexNo) {
                        this.courseIndexNo = courseIndexNo;
                    }

                    public String getIsFree() {
                        if (TextUtils.isEmpty(isFree))
                            return "0";
                        return isFree;
                    }

                    public void setIsFree(String isFree) {
                        this.isFree = isFree;
                    }

                    public String getFirstTrainingPrice() {
                        if (TextUtils.isEmpty(firstTrainingPrice))
                            return "0";
                        return firstTrainingPrice;
                    }

                    public void setFirstTrainingPrice(String firstTrainingPrice) {
                        this.firstTrainingPrice = firstTrainingPrice;
                    }

                    /**
                     * Like getFirstTrainingPrice, null or "" reads as "0", so through the getter
                     * an absent price and a zero price look the same.
                     */
                    public String getFirstTrainingApplePrice() {
                        if (TextUtils.isEmpty(firstTrainingApplePrice))
                            return "0";
                        return firstTrainingApplePrice;
                    }

                    public void setFirstTrainingApplePrice(String firstTrainingApplePrice) {
                        this.firstTrainingApplePrice = firstTrainingApplePrice;
                    }

                    public String getListCoverImg() {
                        return listCoverImg;
                    }

                    public void setListCoverImg(String listCoverImg) {
                        this.listCoverImg = listCoverImg;
                    }

                    public String getChapterCounts() {
                        if (TextUtils.isEmpty(chapterCounts))
                            return "0";
                        return chapterCounts;
                    }

                    public void setChapterCounts(String chapterCounts) {
                        this.chapterCounts = chapterCounts;
                    }

                    /**
                     * distance is text; null or "" gives "0", and any other value, including
                     * non-numeric text, is returned as sent.
                     */
                    public String getDistance() {
                        if (TextUtils.isEmpty(distance))
                            return "0";
                        return distance;
                    }

                    public void setDistance(String distance) {
                        this.distance = distance;
                    }

                    /**
                     * The three sign-up counters default to "0" independently; the getters never
                     * derive one counter from the others. If only alreadySignedUserNum is sent,
                     * for example as "12", the result is remaining "0", already "12", expected
                     * "0".
                     */
                    public String getRemainingSignedUserNum() {
                        if (TextUtils.isEmpty(remainingSignedUserNum))
                            return "0";
                        return remainingSignedUserNum;
                    }

                    public void setRemainingSignedUserNum(String remainingSignedUserNum) {
                        this.remainingSignedUserNum = remainingSignedUserNum;
                    }

                    public String getAlreadySignedUserNum() {
                        if (TextUtils.isEmpty(alreadySignedUserNum))
                            return "0";
                        return alreadySignedUserNum;
                    }

                    public void setAlreadySignedUserNum(String alreadySignedUserNum) {
                        this.alreadySignedUserNum = alreadySignedUserNum;
                    }

                    public String getExpectUserNum() {
                        if (TextUtils.isEmpty(expectUserNum))
                            return "0";
                        return expectUserNum;
                    }

                    public void setExpectUserNum(String expectUserNum) {
                        this.expectUserNum = expectUserNum;
                    }

                    /**
                     * A missing isAlreadySigned reads as "0", so callers cannot tell an omitted
                     * value from an explicit "0".
                     */
                    public String getIsAlreadySigned() {
                        if (TextUtils.isEmpty(isAlreadySigned))
                            return "0";
                        return isAlreadySigned;
                    }

                    public void setIsAlreadySigned(String isAlreadySigned) {
                        this.isAlreadySigned = isAlreadySigned;
                    }

                    /**
                     * The two time fields default to "—" rather than "0", so the result is never
                     * null or empty. classStartDate has no such default and may be null.
                     */
                    public String getClassStartTime() {
                        if (TextUtils.isEmpty(classStartTime))
                            return "—";
                        return classStartTime;
                    }

                    public void setClassStartTime(String classStartTime) {
                        this.classStartTime = classStartTime;
                    }

                    /**
                     * isShowClassTime and isShowClassEndTime default to "0" whether or not a time
                     * exists. A switch of "1" can therefore come back paired with a time of "—"
                     * when the server sends the switch without the time.
                     */
                    public String getIsShowClassTime() {
                        if (TextUtils.isEmpty(isShowClassTime))
                            return "0";
                        return isShowClassTime;
                    }

                    public void setIsShowClassTime(String isShowClassTime) {
                        this.isShowClassTime = isShowClassTime;
                    }

                    public String getClassEndTime() {
                        if (TextUtils.isEmpty(classEndTime))
                            return "—";
                        return classEndTime;
                    }

                    public void setClassEndTime(String classEndTime) {
                        this.classEndTime = classEndTime;
                    }

                    /**
                     * Returns classStartDate raw, possibly null, unlike the two time getters
                     * around it.
                     */
                    public String getClassStartDate() {
                        return classStartDate;
                    }

                    public void setClassStartDate(String classStartDate) {
                        this.classStartDate = classStartDate;
                    }

                    public String getIsShowClassEndTime() {
                        if (TextUtils.isEmpty(isShowClassEndTime))
                            return "0";
                        return isShowClassEndTime;
                    }

                    public void setIsShowClassEndTime(String isShowClassEndTime) {
                        this.isShowClassEndTime = isShowClassEndTime;
                    }
                }
            }
        }
    }
}
