/*
 * Carries the details of one task: ids and names for the task and its course, a form URL, a
 * learning target, a source, a creation time, and a numeric task type with its name. The wrapper's
 * data field holds a single DataBean. Getters for some text fields fall back to "" when the value
 * is null or empty; the rest return raw values.
 */
package com.pridavan.dyzx.activity.student.study.model;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class TaskDetailsBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Four String getters (getFormUrl, getLearnTarget, getSource and getTaskCreateTime) never
     * return null. The other five (getCourseId, getCourseName, getId, getTaskName and
     * getTaskTypeName) may return null.
     */
    public static class DataBean {
        /**
         * courseId : string
         * courseName : string
         * formUrl : string
         * id : string
         * learnTarget : string
         * source : string
         * taskCreateTime : string
         * taskName : string
         * taskType : 0
         * taskTypeName : string
         */

        private String courseId;
        private String courseName;
        private String formUrl;
        private String id;
        private String learnTarget;
        private String source;
        private String taskCreateTime;
        private String taskName;
        /**
         * taskType is an int that reads as 0 when unset. It is stored beside taskTypeName, and
         * nothing here keeps the number and the name in step.
         */
        private int taskType;
        private String taskTypeName;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getFormUrl() {
            // An absent form URL reads as "", so test the result with isEmpty rather than for null
            // before opening it.
            return TextUtils.isEmpty(formUrl) ? "" : formUrl;
        }

        public String getId() {
            return id;
        }

        public String getLearnTarget() {
            return TextUtils.isEmpty(learnTarget) ? "" : learnTarget;
        }

        public String getSource() {
            return TextUtils.isEmpty(source) ? "" : source;
        }

        public String getTaskCreateTime() {
            // The creation time is returned as text, with "" for a missing value; no date parsing
            // happens here.
            return TextUtils.isEmpty(taskCreateTime) ? "" : taskCreateTime;
        }

        public String getTaskName() {
            return taskName;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setFormUrl(String formUrl) {
            this.formUrl = formUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLearnTarget(String learnTarget) {
            this.learnTarget = learnTarget;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTaskCreateTime(String taskCreateTime) {
            this.taskCreateTime = taskCreateTime;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }
    }
}
