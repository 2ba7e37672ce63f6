/*
 * Holds a paged list of hot courses: a data object with a string total and a list of course rows.
 * Each row is a flat set of fields describing a course. Most getters turn a null or empty value
 * into a default ("", "0", "0.00" or "1"), while ids, images, labels, the teacher name, isFree and
 * scheduleNum are returned as stored. Three accessor pairs carry names other than their fields:
 * getStudentNums, getChapterCounts and getTeacherNames read totalLearnNum, number and teacherName.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 热门课程
 */
public class HotListBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A string here, unlike the int totals of the customised-plan lists, so it is null when
         * unset, though getTotal hides that.
         */
        private String total;
        private List<ListBean> rows;

        /**
         * Null or "" gives "0", but a caller needing a number must still parse the string.
         */
        public String getTotal() {
            return TextUtils.isEmpty(total)?"0":total;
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

    public static class ListBean implements Serializable {

        //学习次数
        private String totalLearnNum;
        //课时数
        private String number;
        private String scheduleName;
        private String courseScheduleId;
        private String scheduleNum;
        private String courseId;//需要显示计划的 专属定制疗方的  课程id
        private String firstTrainingApplePrice;//免费训练营试听价格
        /**1是免费 0 否*/
        private String isFree;
        //显示热门课程答题数量。
        private String hotClassNumber;
        private String courseName;
        private String isFreeMembership;
        private String isVip;
        private String id;
        private String courseType;
        private String coursePrice;
        private String rightsType;
        /**
         * The only primitive in the row: when unset it is 0, never null, and it has no string
         * fallback logic.
         */
        private int courseStatus;
        //上下架状态
        private String shelvesStatus;
        private String isCourseAiConfig;
        private String teacherName;
        private String labelName;
        private String listCoverImg;
        private String isMcollect;
        /**"防过敏治疗法"免费疗方跳转标识： 0无跳转 1跳转*/
        private String jumpFlag;


        /**
         * Reads totalLearnNum despite its name; a missing count reads as "0".
         */
        public String getStudentNums() {
            return TextUtils.isEmpty(totalLearnNum)?"0":totalLearnNum;
        }

        public void setStudentNums(String totalLearnNum) {
            this.totalLearnNum = totalLearnNum;
        }

        /**
         * Reads the field named number; null or empty gives "0".
         */
        public String getChapterCounts() {
            return TextUtils.isEmpty(number)?"0":number;
        }

        public void setChapterCounts(String number) {
            this.number = number;
        }

        public String getScheduleName() {
            return TextUtils.isEmpty(scheduleName)?"":scheduleName;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        public String getCourseScheduleId() {
            return TextUtils.isEmpty(courseScheduleId)?"":courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        /**
         * Returned raw, unlike scheduleName and courseScheduleId, so it can be null.
         */
        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public String getCourseId() {
            return TextUtils.isEmpty(courseId)?"":courseId;
        }

        /**
         * A missing jump flag reads as "0", which the field note lists as the no-jump value.
         */
        public String getJumpFlag() {
            return TextUtils.isEmpty(jumpFlag)?"0":jumpFlag;
        }

        public void setJumpFlag(String jumpFlag) {
            this.jumpFlag = jumpFlag;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        /**
         * Prices fall back to the two-decimal string "0.00" rather than "0", so an unset trial
         * price still reads with two decimals.
         */
        public String getFirstTrainingApplePrice() {
            return TextUtils.isEmpty(firstTrainingApplePrice)?"0.00":firstTrainingApplePrice;

        }

        public void setFirstTrainingApplePrice(String firstTrainingApplePrice) {
            this.firstTrainingApplePrice = firstTrainingApplePrice;
        }

        /**
         * No fallback. Although the field note lists only "1" and "0", an unset value reaches the
         * caller as null, and "1".equals(getIsFree()) is then false rather than throwing.
         */
        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getHotClassNumber() {
            return TextUtils.isEmpty(hotClassNumber)?"0":hotClassNumber;
        }

        public void setHotClassNumber(String hotClassNumber) {
            this.hotClassNumber = hotClassNumber;
        }

        public String getCourseName() {
            return (TextUtils.isEmpty(courseName)) ? "" : courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getIsFreeMembership() {
            return TextUtils.isEmpty(isFreeMembership)?"0":isFreeMembership;
        }

        public void setIsFreeMembership(String isFreeMembership) {
            this.isFreeMembership = isFreeMembership;
        }

        public String getIsVip() {
            return TextUtils.isEmpty(isVip)?"0":isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourseType() {
            // A missing course type reads as "0", whereas the course entry in ExclusiveInforBean
            // falls back to "" for the same field.
            return TextUtils.isEmpty(courseType)?"0":courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        /**
         * Same "0.00" fallback as the trial price, applied to the course price.
         */
        public String getCoursePrice() {
            return TextUtils.isEmpty(coursePrice)?"0.00":coursePrice;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getRightsType() {
            return TextUtils.isEmpty(rightsType)?"":rightsType;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        /**
         * Returns the int as stored, which is 0 both for an explicit 0 and for a value never set.
         */
        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

        public String getShelvesStatus() {
            // A missing shelves status reads as "0"; the study-plan list row returns its
            // shelvesStatus raw instead.
            return TextUtils.isEmpty(shelvesStatus)?"0":shelvesStatus;
        }

        public void setShelvesStatus(String shelvesStatus) {
            this.shelvesStatus = shelvesStatus;
        }

        public String getIsCourseAiConfig() {
            return TextUtils.isEmpty(isCourseAiConfig)?"0":isCourseAiConfig;
        }

        public void setIsCourseAiConfig(String isCourseAiConfig) {
            this.isCourseAiConfig = isCourseAiConfig;
        }

        /**
         * Despite the plural name, this reads the single teacherName field, returned raw and
         * possibly null.
         */
        public String getTeacherNames() {
            return teacherName;
        }

        public void setTeacherNames(String teacherName) {
            this.teacherName = teacherName;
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
         * Falls back to "1", not "0" as the VIP and membership flags do, so a missing value reads
         * the same as an explicit "1".
         */
        public String getIsMcollect() {
            return TextUtils.isEmpty(isMcollect)?"1":isMcollect;
        }

        public void setIsMcollect(String isMcollect) {
            this.isMcollect = isMcollect;
        }
    }
}
