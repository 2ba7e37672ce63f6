/*
 * Holds a paged list of study-plan course entries with the same wrapper, placeholder flag, total
 * and rows shape as ExclusCusMadeListBean, but with far richer rows. Each row is a flat set of
 * string fields plus one string array. Most getters return stored values as is, and four of them
 * (show flag, AI-config flag, VIP flag, learn count) replace a null or empty value with a fixed
 * default. For those four, callers cannot tell a missing value from an explicit one equal to the
 * default.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 定制学习方案列表
 */
public class ExclusCusMadePlanListBean extends BaseBean implements Serializable {
    /**
     * Defaults to false and is not read or written by anything else in this class; it changes only
     * through setPlacehData.
     */
    private boolean isPlacehData = false;

    private DataBean data;

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitive int, so a response without a total leaves it at 0, and it can never be null.
         */
        private int total;
        private List<ListBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself with no empty-list fallback, so callers need a null check
         * before iterating.
         */
        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }
    }

    public static class ListBean implements Serializable {

        private String showFlag;//课程隐藏状态 0 隐藏    1不隐藏
        private String chapterNumber;
        private String scheduleNum;
        private String scheduleId;
        private String courseType;
        private String shelvesStatus;
        private String isCourseAiConfig;
        private String courseName;
        private String teacherName;
        private String detailCoverImg;
        private String scheduleNumber;
        private String labelName;
        private String id;
        private String isVip;
        private String learnCount;
        private String listCoverImg;
        private String learnCompleteChapterNumber;
        private String settleClassStatus;
        private String chapterId;
        /**
         * Held as an array of strings rather than a single string. The getter hands back the same
         * array reference, so changes made through it alter this row.
         */
        private String[] update_time;
        private String showStatus;


        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so null or "" both
         * read as "1", while any other value, such as "0", passes through unchanged. A row missing
         * the flag is therefore treated like the non-hidden value.
         */
        public String getShowFlag() {
            return TextUtils.isEmpty(showFlag)?"1":showFlag;
        }

        public void setShowFlag(String showFlag) {
            this.showFlag = showFlag;
        }

        /**
         * Returned raw, unlike learnCount, so a missing chapter number arrives as null rather than
         * "0".
         */
        public String getChapterNumber() {
            return chapterNumber;
        }

        public void setChapterNumber(String chapterNumber) {
            this.chapterNumber = chapterNumber;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getShelvesStatus() {
            return shelvesStatus;
        }

        public void setShelvesStatus(String shelvesStatus) {
            this.shelvesStatus = shelvesStatus;
        }

        /**
         * Null or empty reads as "0". A non-empty value such as "1" is returned as is, with no
         * check that it is one of the expected codes.
         */
        public String getIsCourseAiConfig() {
            return TextUtils.isEmpty(isCourseAiConfig) ? "0" : isCourseAiConfig;
        }

        public void setIsCourseAiConfig(String isCourseAiConfig) {
            this.isCourseAiConfig = isCourseAiConfig;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getDetailCoverImg() {
            return detailCoverImg;
        }

        public void setDetailCoverImg(String detailCoverImg) {
            this.detailCoverImg = detailCoverImg;
        }

        public String getScheduleNumber() {
            return scheduleNumber;
        }

        public void setScheduleNumber(String scheduleNumber) {
            this.scheduleNumber = scheduleNumber;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Same fallback as the AI-config flag: a missing VIP status reads as "0".
         */
        public String getIsVip() {
            return TextUtils.isEmpty(isVip) ? "0" : isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        /**
         * Guards only against null and empty. An empty count becomes "0", so Integer.parseInt on
         * the result succeeds for a missing value, but a non-numeric string would still pass
         * through and fail to parse.
         */
        public String getLearnCount() {
            return TextUtils.isEmpty(learnCount) ? "0" : learnCount;
        }

        public void setLearnCount(String learnCount) {
            this.learnCount = learnCount;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public String getLearnCompleteChapterNumber() {
            return learnCompleteChapterNumber;
        }

        public void setLearnCompleteChapterNumber(String learnCompleteChapterNumber) {
            this.learnCompleteChapterNumber = learnCompleteChapterNumber;
        }

        public String getSettleClassStatus() {
            return settleClassStatus;
        }

        public void setSettleClassStatus(String settleClassStatus) {
            this.settleClassStatus = settleClassStatus;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String[] getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String[] update_time) {
            this.update_time = update_time;
        }


        public String getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(String showStatus) {
            this.showStatus = showStatus;
        }
    }
}
