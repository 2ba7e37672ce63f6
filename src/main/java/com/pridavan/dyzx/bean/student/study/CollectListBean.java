/*
 * Models a paged list of collected courses: CollectListBean wraps a DataBean, which carries a
 * total count and a list of ListBean rows, each describing one course entry. All values are held
 * as strings, and the setters store them exactly as given. Defaulting happens only in the getters,
 * several of which turn a null or empty value into "0", "1" or "", so callers can compare or
 * display those fields without null checks. Every class here implements Serializable, so the tree
 * can go through Java serialization.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CollectListBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called, and getData hands back the same reference, so callers must
     * check it before reaching total or rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as a string. getTotal maps null and "" to "0", but any other text, including " ",
         * is returned unchanged and may not parse as a number.
         */
        private String total;
        /**
         * No fallback here: getRows returns null when no list was set, and it returns the stored
         * list itself rather than a copy.
         */
        private List<ListBean> rows;

        public String getTotal() {
            // TextUtils.isEmpty is true for null or length 0, so null gives "0", "" gives "0" and
            // "15" gives "15".
            if (TextUtils.isEmpty(total))
                return "0";
            else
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
     * One course entry. The getters with a fallback hide missing values, while courseId,
     * courseName, courseScheduleId, labelName, listCoverImg and scheduleNum are returned raw and
     * may be null.
     */
    public static class ListBean implements Serializable {

        private String chapterCounts;
        private String courseId;
        private String courseName;
        private String courseScheduleId;
        /**
         * 课程类型
         * 1.线 下
         * 2.专 业
         * 3.服 务
         */
        private String courseType;
        private String isCourseAiConfig;
        //	是否课堂收藏  1.收藏  2.未收藏
        private String isMcollect;
        private String isVip;
//	    跳转标识  (0不跳转 1专业 2一患一策/疾病 3病症 4技能 5五高一低 6防治策略 7国学传承)
        private String jumpFlag;
        private String labelName;
        private String listCoverImg;
        private String scheduleNum;
//	    服务/文章上下架状态（0下架，1上架）
        private String shelvesStatus;
        private String studentNums;
        private String teacherNames;

        public String getChapterCounts() {
            // A null or empty chapter count falls back to "0", the same rule getTotal uses.
            if (TextUtils.isEmpty(chapterCounts))
                return "0";
            else
                return chapterCounts;
        }

        public void setChapterCounts(String chapterCounts) {
            this.chapterCounts = chapterCounts;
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

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public String getCourseType() {
            // The fallback "0" lies outside the 1 to 3 values listed on courseType, so code that
            // branches on the type sees it as a separate case.
            if (TextUtils.isEmpty(courseType))
                return "0";
            else
                return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getIsCourseAiConfig() {
            if (TextUtils.isEmpty(isCourseAiConfig))
                return "0";
            else
                return isCourseAiConfig;
        }

        public void setIsCourseAiConfig(String isCourseAiConfig) {
            this.isCourseAiConfig = isCourseAiConfig;
        }

        public String getIsMcollect() {
            // Unlike the other flags, an empty value here reads as "1", which the field's comment
            // lists as collected, so a row with no flag is treated as already collected.
            if (TextUtils.isEmpty(isMcollect))
                return "1";
            else
                return isMcollect;
        }

        public void setIsMcollect(String isMcollect) {
            this.isMcollect = isMcollect;
        }

        public String getIsVip() {
            if (TextUtils.isEmpty(isVip))
                return "0";
            else
                return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getJumpFlag() {
            // A missing flag becomes "0", which is the no-jump value in the listed jump flags.
            if (TextUtils.isEmpty(jumpFlag))
                return "0";
            else
                return jumpFlag;
        }

        public void setJumpFlag(String jumpFlag) {
            this.jumpFlag = jumpFlag;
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

        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public String getShelvesStatus() {
            // A missing status becomes "0", the listed off-shelf value.
            if (TextUtils.isEmpty(shelvesStatus))
                return "0";
            else
                return shelvesStatus;
        }

        public void setShelvesStatus(String shelvesStatus) {
            this.shelvesStatus = shelvesStatus;
        }

        public String getStudentNums() {
            // The student count follows the same rule: null or "" gives "0".
            if (TextUtils.isEmpty(studentNums))
                return "0";
            else
                return studentNums;
        }

        public void setStudentNums(String studentNums) {
            this.studentNums = studentNums;
        }

        public String getTeacherNames() {
            // Falls back to "" rather than "0", because this field is text, not a count.
            if (TextUtils.isEmpty(teacherNames))
                return "";
            else
                return teacherNames;
        }

        public void setTeacherNames(String teacherNames) {
            this.teacherNames = teacherNames;
        }
    }
}
