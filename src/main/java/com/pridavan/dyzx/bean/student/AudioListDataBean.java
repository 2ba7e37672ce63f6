/*
 * Holds a nested payload as plain serializable holders. The outer object wraps one DataBean.
 * DataBean carries a list of teacher entries, a schedule string, an int total and a list of row
 * entries, and each row can hold its own list of chapter entries. Every level implements
 * Serializable, so the whole tree can go through Java serialization, provided the List instances
 * it holds are serializable too. No getter derives a value from another field. The only logic is
 * in getScheduleNum and the row-level getAuditUrl, which turn null or empty text into "". Readers
 * walk data, then rows, then courseChapterList, and nothing here creates any of these objects or
 * lists.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * data starts as null and changes only through setData, so getData returns null until then.
 * Readers must check it before reaching rows or teachers.
 */
public class AudioListDataBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * None of the lists are created here. An instance built with the no-argument constructor has
     * null lists and a total of 0 until its setters run.
     */
    public static class DataBean implements Serializable {

        /**
         * Teacher entries sit beside rows, and no field links a teacher to a particular row or
         * chapter.
         */
        private List<BaseTeachersBean> baseTeachers;
        private String scheduleNum;
        /**
         * total is an int held apart from rows, and nothing compares it with rows.size(). A total
         * of 40 with 10 rows is kept exactly as set.
         */
        private int total;
        private List<RowsBean> rows;

        public List<BaseTeachersBean> getBaseTeachers() {
            return baseTeachers;
        }

        public void setBaseTeachers(List<BaseTeachersBean> baseTeachers) {
            this.baseTeachers = baseTeachers;
        }

        /**
         * Maps both null and zero-length text to "", so the result is never null. For example, a
         * stored null gives "" and "12" gives "12". A single space passes through unchanged,
         * because TextUtils.isEmpty only tests for null or length zero.
         */
        public String getScheduleNum() {
            if (TextUtils.isEmpty(scheduleNum)) {
                return "";
            }
            return scheduleNum;
        }

        /**
         * Stores the argument unchanged, null included; the empty-string fallback happens only on
         * read.
         */
        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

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
         * Both fields are returned with no fallback, so either getter can return null.
         */
        public static class BaseTeachersBean implements Serializable {

            private String personalPortrait;
            private String teacherName;

            public String getPersonalPortrait() {
                return personalPortrait;
            }

            public void setPersonalPortrait(String personalPortrait) {
                this.personalPortrait = personalPortrait;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }
        }

        /**
         * Every field of CourseChapterListBean also appears here. RowsBean adds five string fields
         * (dirTitle, dirChapterCount, dirsIndexNo, dirName, orderRule) and its own nested chapter
         * list. The two are separate classes, so moving values from one to the other has to be
         * done field by field.
         */
        public static class RowsBean implements Serializable {

            /**
             * Every scalar field is a String, including ones whose names read like numbers or
             * flags, such as timeLength, playNum, isFree, lockStatus and chapterIndex. Any
             * arithmetic or comparison therefore needs parsing by the caller, and the caller must
             * handle null and non-numeric text.
             */
            private String id;
            private String courseWay;
            private String isFree;
            private String coverImg;
            private String timeLength;
            private String playNum;
            private String dirTitle;
            private String dirChapterCount;
            private String onShowTime;
            private String lockStatus;
            private String isCurrentLearnChapter;
            private String chapterDirId;
            private String alertMsg;
            private String dirsIndexNo;
            private String relAuditData;
            private String auditUrl;
            private String chapterCoverImg;
            private String chapterIndex;
            private String chapterName;
            private String dirName;
            private String orderRule;
            /**
             * courseChapterList stays null unless set, so a row without nested chapters may hold
             * null or an empty list, and callers have to treat both.
             */
            private List<CourseChapterListBean> courseChapterList;

            public String getAlertMsg() {
                return alertMsg;
            }

            public void setAlertMsg(String alertMsg) {
                this.alertMsg = alertMsg;
            }

            /**
             * This is the only RowsBean getter with a fallback: null or "" becomes "". Calling
             * methods on the result of getAuditUrl cannot throw a NullPointerException, while
             * every other row getter can return null.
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

            public String getChapterCoverImg() {
                return chapterCoverImg;
            }

            public void setChapterCoverImg(String chapterCoverImg) {
                this.chapterCoverImg = chapterCoverImg;
            }

            public String getChapterDirId() {
                return chapterDirId;
            }

            public void setChapterDirId(String chapterDirId) {
                this.chapterDirId = chapterDirId;
            }

            public String getChapterIndex() {
                return chapterIndex;
            }

            public void setChapterIndex(String chapterIndex) {
                this.chapterIndex = chapterIndex;
            }

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            /**
             * Returns the stored reference itself, so adding or removing entries through it
             * changes this row's list.
             */
            public List<CourseChapterListBean> getCourseChapterList() {
                return courseChapterList;
            }

            public void setCourseChapterList(List<CourseChapterListBean> courseChapterList) {
                this.courseChapterList = courseChapterList;
            }

            public String getCourseWay() {
                return courseWay;
            }

            public void setCourseWay(String courseWay) {
                this.courseWay = courseWay;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getDirChapterCount() {
                return dirChapterCount;
            }

            public void setDirChapterCount(String dirChapterCount) {
                this.dirChapterCount = dirChapterCount;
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

            public String getDirsIndexNo() {
                return dirsIndexNo;
            }

            public void setDirsIndexNo(String dirsIndexNo) {
                this.dirsIndexNo = dirsIndexNo;
            }

            /**
             * id is stored as given, and nothing checks it for uniqueness. Two rows with the same
             * id are both kept in the rows list.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsCurrentLearnChapter() {
                return isCurrentLearnChapter;
            }

            public void setIsCurrentLearnChapter(String isCurrentLearnChapter) {
                this.isCurrentLearnChapter = isCurrentLearnChapter;
            }

            public String getIsFree() {
                return isFree;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public String getLockStatus() {
                return lockStatus;
            }

            public void setLockStatus(String lockStatus) {
                this.lockStatus = lockStatus;
            }

            public String getOnShowTime() {
                return onShowTime;
            }

            public void setOnShowTime(String onShowTime) {
                this.onShowTime = onShowTime;
            }

            public String getOrderRule() {
                return orderRule;
            }

            public void setOrderRule(String orderRule) {
                this.orderRule = orderRule;
            }

            public String getPlayNum() {
                return playNum;
            }

            public void setPlayNum(String playNum) {
                this.playNum = playNum;
            }

            public String getRelAuditData() {
                return relAuditData;
            }

            public void setRelAuditData(String relAuditData) {
                this.relAuditData = relAuditData;
            }

            public String getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(String timeLength) {
                this.timeLength = timeLength;
            }

            /**
             * Each chapter entry is a flat holder of String fields with no nested list, so the
             * tree stops at this level.
             */
            public static class CourseChapterListBean implements Serializable {

                private String id;
                private String courseWay;
                private String isFree;
                private String coverImg;
                private String timeLength;
                private String playNum;
                private String onShowTime;
                private String lockStatus;
                private String isCurrentLearnChapter;
                private String chapterCoverImg;
                private String chapterDirId;
                private String alertMsg;

                public String getAlertMsg() {
                    return alertMsg;
                }

                public void setAlertMsg(String alertMsg) {
                    this.alertMsg = alertMsg;
                }

                /**
                 * Unlike RowsBean.getAuditUrl, this returns the stored value as is, so a chapter
                 * with no value yields null rather than "". Code that handles rows and chapters
                 * alike must null-check here.
                 */
                public String getAuditUrl() {
                    return auditUrl;
                }

                public void setAuditUrl(String auditUrl) {
                    this.auditUrl = auditUrl;
                }

                /**
                 * These fields are declared after the auditUrl accessors above. Java lets methods
                 * use fields declared later in the same class, so that placement does not change
                 * how those accessors behave.
                 */
                private String auditUrl;
                private String chapterIndex;
                private String chapterName;
                private String relAuditData;

                public String getChapterCoverImg() {
                    return chapterCoverImg;
                }

                public void setChapterCoverImg(String chapterCoverImg) {
                    this.chapterCoverImg = chapterCoverImg;
                }

                public String getChapterDirId() {
                    return chapterDirId;
                }

                public void setChapterDirId(String chapterDirId) {
                    this.chapterDirId = chapterDirId;
                }

                public String getChapterIndex() {
                    return chapterIndex;
                }

                public void setChapterIndex(String chapterIndex) {
                    this.chapterIndex = chapterIndex;
                }

                public String getChapterName() {
                    return chapterName;
                }

                public void setChapterName(String chapterName) {
                    this.chapterName = chapterName;
                }

                public String getCourseWay() {
                    return courseWay;
                }

                public void setCourseWay(String courseWay) {
                    this.courseWay = courseWay;
                }

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Returns the raw text with no normalisation, so "1", "true" or null reach the
                 * caller exactly as they were set.
                 */
                public String getIsCurrentLearnChapter() {
                    return isCurrentLearnChapter;
                }

                public void setIsCurrentLearnChapter(String isCurrentLearnChapter) {
                    this.isCurrentLearnChapter = isCurrentLearnChapter;
                }

                public String getIsFree() {
                    return isFree;
                }

                public void setIsFree(String isFree) {
                    this.isFree = isFree;
                }

                public String getLockStatus() {
                    return lockStatus;
                }

                public void setLockStatus(String lockStatus) {
                    this.lockStatus = lockStatus;
                }

                public String getOnShowTime() {
                    return onShowTime;
                }

                public void setOnShowTime(String onShowTime) {
                    this.onShowTime = onShowTime;
                }

                public String getPlayNum() {
                    return playNum;
                }

                public void setPlayNum(String playNum) {
                    this.playNum = playNum;
                }

                public String getRelAuditData() {
                    return relAuditData;
                }

                public void setRelAuditData(String relAuditData) {
                    this.relAuditData = relAuditData;
                }

                /**
                 * timeLength is kept as text exactly as set, and turning it into a duration is
                 * left to the caller. A null here means it was never set.
                 */
                public String getTimeLength() {
                    return timeLength;
                }

                public void setTimeLength(String timeLength) {
                    this.timeLength = timeLength;
                }
            }

        }
    }
}
