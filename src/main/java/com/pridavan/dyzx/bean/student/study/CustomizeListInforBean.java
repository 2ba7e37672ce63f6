/*
 * Models a combined plan list: CustomizeListInforBean wraps a DataBean whose combinedList holds
 * CombinedListBean rows. Course fields (course id and name, schedule, teacher, label, expectation)
 * and task fields (task name, content, days, valid-until date, execution way, expected effect,
 * punch state, completed count) live on the same row class, alongside the raw planOrCourse and
 * studyState strings. Setters store values as given. About half the getters swap null or empty for
 * "" or "0", and the rest return raw values that may be null.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CustomizeListInforBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when not set, and getCombinedList returns the stored list itself.
         */
        private    List<CombinedListBean>combinedList;

        public List<CombinedListBean> getCombinedList() {
            return combinedList;
        }

        public void setCombinedList(List<CombinedListBean> combinedList) {
            this.combinedList = combinedList;
        }

        /**
         * One row of the combined list. Getters for id, courseId, configId, doctorHomeConfigId,
         * labelName, packageResultId, expect, scheduleId, courseType, studyState, planOrCourse,
         * createTime and LearnedNum have no fallback and can return null.
         */
        public static class CombinedListBean implements Serializable {

            private String configId;
            private String doctorHomeConfigId;
            private String id;
            private String courseId;
            private String courseName;
            private String labelName;
            private String packageResultId;
            private String expect;
            private String baikeManageUrl;
            private String baikeManageId;
            private String createTime;
            private String planOrCourse;
            private String studyState;
            private String scheduleId;
            private String courseType;
            private String teacherNameStr;
            private String isFinish;
            private String taskName;
            private String taskContent;
            private String taskDays;
            private String endValidDate;
            private String executeWay;
            private String expectEffect;
            private String isPunch;

            /**
             * Reads completedNum, which is declared further down. Java fields are visible
             * throughout the class, so that order has no effect. Null or "" becomes "0": "" gives
             * "0" and "3" gives "3".
             */
            public String getCompletedNum() {
                if (TextUtils.isEmpty(completedNum))
                    return "0";
                else
                    return completedNum;
            }

            public void setCompletedNum(String completedNum) {
                this.completedNum = completedNum;
            }

            private String completedNum;

            private String scheduleNum;
            /**
             * The capitalized name stands as is. setLearnedNum assigns it without this because the
             * lowercase parameter name does not shadow it, and getLearnedNum applies no fallback.
             */
            private String LearnedNum;

            public String getScheduleNum() {
                if (TextUtils.isEmpty(scheduleNum))
                    return "";
                else
                    return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public String getLearnedNum() {
                return LearnedNum;
            }

            public void setLearnedNum(String learnedNum) {
                LearnedNum = learnedNum;
            }

            public String getTaskDays() {
                // taskDays and completedNum fall back to "0" because they are counts, while the
                // other text getters fall back to "".
                if (TextUtils.isEmpty(taskDays))
                    return "0";
                else
                    return taskDays;
            }

            public void setTaskDays(String taskDays) {
                this.taskDays = taskDays;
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

            public String getTaskContent() {
                if (TextUtils.isEmpty(taskContent))
                    return "";
                else
                    return taskContent;
            }

            public void setTaskContent(String taskContent) {
                this.taskContent = taskContent;
            }

            public String getEndValidDate() {
                // The valid-until date stays an unparsed string and is "" when missing, so date
                // handling must treat "" as no date.
                if (TextUtils.isEmpty(endValidDate))
                    return "";
                else
                    return endValidDate;
            }

            public void setEndValidDate(String endValidDate) {
                this.endValidDate = endValidDate;
            }

            public String getExecuteWay() {
                if (TextUtils.isEmpty(executeWay))
                    return "";
                else
                    return executeWay;
            }

            public void setExecuteWay(String executeWay) {
                this.executeWay = executeWay;
            }

            public String getExpectEffect() {
                if (TextUtils.isEmpty(expectEffect))
                    return "";
                else
                    return expectEffect;
            }

            public void setExpectEffect(String expectEffect) {
                this.expectEffect = expectEffect;
            }

            public String getIsPunch() {
                // isPunch and isFinish fall back to "" rather than "0", so a flag check must treat
                // "" as its own unset case, apart from any numeric flag.
                if (TextUtils.isEmpty(isPunch))
                    return "";
                else
                    return isPunch;
            }

            public void setIsPunch(String isPunch) {
                this.isPunch = isPunch;
            }

            public String getIsFinish() {
                if (TextUtils.isEmpty(isFinish))
                    return "";
                else
                    return isFinish;
            }

            public void setIsFinish(String isFinish) {
                this.isFinish = isFinish;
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

            public String getTeacherNameStr() {
                if (TextUtils.isEmpty(teacherNameStr))
                    return "";
                else
                    return teacherNameStr;
            }

            public void setTeacherNameStr(String teacherNameStr) {
                this.teacherNameStr = teacherNameStr;
            }

            public String getStudyState() {
                // studyState and planOrCourse are unparsed strings with no default. Putting the
                // literal on the left when comparing avoids a NullPointerException when they are
                // unset.
                return studyState;
            }

            public void setStudyState(String studyState) {
                this.studyState = studyState;
            }

            public String getPlanOrCourse() {
                return planOrCourse;
            }

            public void setPlanOrCourse(String planOrCourse) {
                this.planOrCourse = planOrCourse;
            }

            public String getConfigId() {
                return configId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public String getDoctorHomeConfigId() {
                return doctorHomeConfigId;
            }

            public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                this.doctorHomeConfigId = doctorHomeConfigId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                if (TextUtils.isEmpty(courseName))
                    return "";
                else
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

            public String getPackageResultId() {
                return packageResultId;
            }

            public void setPackageResultId(String packageResultId) {
                this.packageResultId = packageResultId;
            }

            /**
             * Returned raw and possibly null, unlike expectEffect, which falls back to "".
             */
            public String getExpect() {
                return expect;
            }

            public void setExpect(String expect) {
                this.expect = expect;
            }

            public String getBaikeManageUrl() {
                // The link and the id for the linked item both fall back to "", so an empty
                // string, not null, signals that no link is present.
                if (TextUtils.isEmpty(baikeManageUrl))
                    return "";
                else
                    return baikeManageUrl;
            }

            public void setBaikeManageUrl(String baikeManageUrl) {
                this.baikeManageUrl = baikeManageUrl;
            }

            public String getBaikeManageId() {
                if (TextUtils.isEmpty(baikeManageId))
                    return "";
                else
                    return baikeManageId;
            }

            public void setBaikeManageId(String baikeManageId) {
                this.baikeManageId = baikeManageId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
