/*
 * Models a page of course and task rows offered for a customized plan: the outer bean wraps a
 * DataBean with an integer total and a list of RowsBean entries. Each row mixes course fields
 * (ids, name, type, schedule, teacher) with task and question fields (task name and content,
 * expected effect, question and option ids). Setters store values unchanged. Many text getters
 * replace null or empty with "", and the selection flag falls back to "0", so display code can
 * read them directly, while the id getters return raw values.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CustomizeAddCoursesInforBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs, and getData returns it unchanged.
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
         * A primitive int, so a total that was never set stays 0, unlike the string totals in the
         * other beans, which need a getter fallback.
         */
        private int total;
        /**
         * May be null. getRows returns the same list, so changes made through it affect this bean.
         */
        private List<RowsBean> rows;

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
         * One selectable row. courseId, configId, id, courseType, isPractice and scheduleId have
         * no fallback and can be null.
         */
        public static class RowsBean implements Serializable {
            private String configId;
            private String courseId;
            private String courseName;
            private String courseType;
            private String expectEffect;
            private String id;
            private String isPractice;
            private String isSelected;
            private String optionId;
            private String questionId;
            /**
             * A primitive int that defaults to 0 when never set, so it has no null case.
             */
            private int questionNum;
            private String scheduleId;
            private String scheduleNum;
            private String taskContent;
            private String taskName;
            private String teacherNameStr;

            public String getConfigId() {
                return configId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                // Both null and "" become "", so concatenating the name into a label never
                // produces the text "null".
                if (TextUtils.isEmpty(courseName))
                    return "";
                else
                    return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getExpectEffect() {
                // The expected effect follows the same rule and falls back to "".
                if (TextUtils.isEmpty(expectEffect))
                    return "";
                else
                    return expectEffect;
            }

            public void setExpectEffect(String expectEffect) {
                this.expectEffect = expectEffect;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsPractice() {
                return isPractice;
            }

            public void setIsPractice(String isPractice) {
                this.isPractice = isPractice;
            }

            public String getIsSelected() {
                // The only getter in this row that falls back to "0" rather than "", so an unset
                // selection reads as "0".
                if (TextUtils.isEmpty(isSelected))
                    return "0";
                else
                    return isSelected;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }

            public String getOptionId() {
                // optionId and questionId fall back to "", so a row with no question reads as
                // empty ids rather than null.
                if (TextUtils.isEmpty(optionId))
                    return "";
                else
                    return optionId;
            }

            public void setOptionId(String optionId) {
                this.optionId = optionId;
            }

            public String getQuestionId() {
                if (TextUtils.isEmpty(questionId))
                    return "";
                else
                    return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(int questionNum) {
                this.questionNum = questionNum;
            }

            public String getScheduleId() {
                return scheduleId;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public String getScheduleNum() {
                // The schedule number is "" when missing and stays a string; it is not parsed.
                if (TextUtils.isEmpty(scheduleNum))
                    return "";
                else
                    return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public String getTaskContent() {
                // taskContent, taskName and teacherNameStr also fall back to "", so every text
                // field that is shown directly is null-free.
                if (TextUtils.isEmpty(taskContent))
                    return "";
                else
                    return taskContent;
            }

            public void setTaskContent(String taskContent) {
                this.taskContent = taskContent;
            }

            public String getTaskName() {
                if (TextUtils.isEmpty(taskName))
                    return "";
                else
                    return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getTeacherNameStr() {
                if (TextUtils.isEmpty(teacherNameStr))
                    return "";
                else
                    return teacherNameStr;
            }

            public void setTeacherNameStr(String teacherNameStr) {
                this.teacherNameStr = teacherNameStr;
            }
        }
    }
}
