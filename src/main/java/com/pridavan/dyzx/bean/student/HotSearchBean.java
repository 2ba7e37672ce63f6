/*
 * Wraps a list of HotSearch records under a DataBean, so a caller reads items through
 * getData().getLIST(). HotSearchBean, DataBean and HotSearch all implement Serializable, so the
 * nested graph can go through Java serialization. Setters store values raw. Several getters
 * replace a null or empty value with a fixed default at read time and leave the field itself
 * untouched; the rest return the field unchanged. Which getters default, and to what, is the main
 * thing to check before changing a field.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HotSearchBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The accessors follow the capitalised name as getLIST and setLIST; the list is null until
         * set.
         */
        private List<HotSearch> LIST;

        public List<HotSearch> getLIST() {
            return LIST;
        }

        public void setLIST(List<HotSearch> LIST) {
            this.LIST = LIST;
        }
    }

    /**
     * All twenty-two fields are strings, including ids, heat and status values, so any numeric use
     * needs parsing.
     */
    public static class HotSearch implements Serializable {

        private String id;
        private String title;
        private String content;
        private String createTime;
        private String circleType;
        private String rightsType;
        private String heat;
        private String courseId;
        private String bizId;
        private String bizType;
        private String courseName;
        private String expectEffect;
        private String contentType;
        private String taskName;
        private String courseType;
        private String scheduleId;
        private String taskContent;
        private String streamStatus;
        private String courseScheduleId;
        private String courseScheduleChapterId;
        private String teacherNameStr;
        private String scheduleNum;

        /**
         * Returns the raw field, so an unset bizId is null. Only some getters in this class
         * substitute defaults.
         */
        public String getBizId() {
            return bizId;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so either gives "0":
         * an unset bizType and one set to "" both read "0", while "3" comes back as "3". A string
         * of spaces is not empty and is returned unchanged.
         */
        public String getBizType() {
            if (TextUtils.isEmpty(bizType)) {
                return "0";
            }
            return bizType;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        /**
         * Returns "" in place of null, so the result can be shown or compared without a null
         * check. An empty field and an unset field look the same to the caller.
         */
        public String getContentType() {
            if (TextUtils.isEmpty(contentType)) {
                return "";
            }
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            if (TextUtils.isEmpty(courseName)) {
                return "";
            }
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseScheduleChapterId() {
            return courseScheduleChapterId;
        }

        public void setCourseScheduleChapterId(String courseScheduleChapterId) {
            this.courseScheduleChapterId = courseScheduleChapterId;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        /**
         * Falls back to "-1" rather than "" or "0". Parsing the result of an unset course type as
         * an int gives -1 instead of a NumberFormatException.
         */
        public String getCourseType() {
            if (TextUtils.isEmpty(courseType)) {
                return "-1";
            }
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getExpectEffect() {
            if (TextUtils.isEmpty(expectEffect)) {
                return "";
            }
            return expectEffect;
        }

        public void setExpectEffect(String expectEffect) {
            this.expectEffect = expectEffect;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getTaskName() {
            if (TextUtils.isEmpty(taskName)) {
                return "";
            }
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskContent() {
            if (TextUtils.isEmpty(taskContent)) {
                return "";
            }
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public String getScheduleNum() {
            if (TextUtils.isEmpty(scheduleNum)) {
                return "";
            }
            return scheduleNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        /**
         * Unlike the defaulting getters, this returns null when streamStatus was never set, so
         * comparisons must guard for null.
         */
        public String getStreamStatus() {
            return streamStatus;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public String getTeacherNameStr() {
            if (TextUtils.isEmpty(teacherNameStr)) {
                return "";
            }
            return teacherNameStr;
        }

        public void setTeacherNameStr(String teacherNameStr) {
            this.teacherNameStr = teacherNameStr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCircleType() {
            return circleType;
        }

        public void setCircleType(String circleType) {
            this.circleType = circleType;
        }

        /**
         * Uses the same rule as courseName and taskName: null or "" becomes "", and any other
         * value is returned as stored.
         */
        public String getRightsType() {
            if (TextUtils.isEmpty(rightsType)) {
                return "";
            }
            return rightsType;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public String getHeat() {
            return heat;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }
    }
}
