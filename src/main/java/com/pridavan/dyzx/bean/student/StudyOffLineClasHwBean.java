/*
 * Models an offline class homework listing. It is a BaseBean subclass whose DataBean carries a
 * personType string, an int total and a list of RowsBean, each with course, title, content,
 * answer, end date and audit strings plus an empty ParamsBean. RowsBean is nested inside DataBean,
 * so other code refers to it as DataBean.RowsBean. Each row also holds a select flag that starts
 * false and changes through setSelect, kept next to the received fields. Three getters supply
 * defaults for empty strings; the rest return what was stored.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @description 作业
 */
public class StudyOffLineClasHwBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String personType;
        /**
         * total is kept separately from rows, and nothing here ties it to rows.size(). An absent
         * total reads as 0 even when rows is filled.
         */
        private int total;
        /**
         * rows is returned as the stored list itself, and it is null rather than empty when it was
         * never set.
         */
        private List<RowsBean> rows;

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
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
         * Each field here is a String, a boolean or a ParamsBean, and ParamsBean is itself
         * Serializable. Java serialization needs that: a non-null field of a non-serializable type
         * would make writing the row throw NotSerializableException.
         */
        public static class RowsBean implements Serializable {

            private String courseId;
            private String courseName;
            private String createBy;
            private String createTime;
            private String delFlag;
            private String doctorScheduleAiConfigId;
            private String homeworkAiId;
            private String homeworkAnswer;
            private String homeworkContent;
            private String homeworkEndDate;
            private String homeworkTitle;
            private String id;
            private ParamsBean params;
            private String remark;
            private String searchValue;
            /**
             * select starts false and is plain per-row state, read by isSelect and written by
             * setSelect, independent of the string fields.
             */
            private boolean select = false;
            private String studentHomeworkNum;
            private String studentId;
            private String updateBy;
            private String updateTime;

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

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getDoctorScheduleAiConfigId() {
                return doctorScheduleAiConfigId;
            }

            public void setDoctorScheduleAiConfigId(String doctorScheduleAiConfigId) {
                this.doctorScheduleAiConfigId = doctorScheduleAiConfigId;
            }

            public String getHomeworkAiId() {
                // An absent AI id reads as "", so callers can test isEmpty() on the result without
                // a null check.
                if (TextUtils.isEmpty(homeworkAiId)) {
                    return "";
                }
                return homeworkAiId;
            }

            public void setHomeworkAiId(String homeworkAiId) {
                this.homeworkAiId = homeworkAiId;
            }

            public String getHomeworkAnswer() {
                return homeworkAnswer;
            }

            public void setHomeworkAnswer(String homeworkAnswer) {
                this.homeworkAnswer = homeworkAnswer;
            }

            public String getHomeworkContent() {
                return homeworkContent;
            }

            public void setHomeworkContent(String homeworkContent) {
                this.homeworkContent = homeworkContent;
            }

            public String getHomeworkEndDate() {
                // Unlike the "" defaults elsewhere, an empty end date reads as "0". A null
                // homeworkEndDate gives "0", so a caller that treats the value as a date string
                // has to expect that text.
                if (TextUtils.isEmpty(homeworkEndDate)) {
                    return "0";
                }
                return homeworkEndDate;
            }

            public void setHomeworkEndDate(String homeworkEndDate) {
                this.homeworkEndDate = homeworkEndDate;
            }

            public String getHomeworkTitle() {
                return homeworkTitle;
            }

            public void setHomeworkTitle(String homeworkTitle) {
                this.homeworkTitle = homeworkTitle;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public ParamsBean getParams() {
                return params;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getStudentHomeworkNum() {
                // An empty count reads as "0", so Integer.parseInt on the result does not fail for
                // null or "". Other non-numeric text would still throw NumberFormatException.
                if (TextUtils.isEmpty(studentHomeworkNum)) {
                    return "0";
                }
                return studentHomeworkNum;
            }

            public void setStudentHomeworkNum(String studentHomeworkNum) {
                this.studentHomeworkNum = studentHomeworkNum;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * ParamsBean declares no fields, so an instance carries no values. params only tells
             * whether one was set, and it keeps RowsBean fully serializable.
             */
            public static class ParamsBean implements Serializable {
            }
        }
    }
}
