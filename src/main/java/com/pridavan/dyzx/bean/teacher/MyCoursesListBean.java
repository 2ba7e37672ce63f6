/*
 * Holds one parsed list response: the inherited BaseBean part plus a data object whose only field
 * is a list of rows. Each row is a set of text fields: an id, a chapter id, a label and several
 * counts. Values are stored and returned exactly as set, with no parsing or checks.
 */
package com.pridavan.dyzx.bean.teacher;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * 作业类型列表bean
 */
public class MyCoursesListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setRows runs, so callers iterating it must check for null first.
         */
        private List<ListBean> rows;

        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }
    }

    public static class ListBean {

        private String chapterId;
        private String id;
        private String labelName;
        /**
         * notCorrectCount, scheduleNum, studentCount and submitCount are numbers kept as text.
         * Parse them before comparing or summing: as Strings "10" sorts before "9", and
         * Integer.parseInt throws NumberFormatException on null or empty values.
         */
        private String notCorrectCount;
        private String scheduleNum;
        private String studentCount;
        private String submitCount;

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getNotCorrectCount() {
            return notCorrectCount;
        }

        public void setNotCorrectCount(String notCorrectCount) {
            this.notCorrectCount = notCorrectCount;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public String getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(String studentCount) {
            this.studentCount = studentCount;
        }

        public String getSubmitCount() {
            return submitCount;
        }

        public void setSubmitCount(String submitCount) {
            this.submitCount = submitCount;
        }
    }
}
