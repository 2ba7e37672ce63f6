/*
 * Carries task rows nested as data, then rows, then each row's chapterList, and every level
 * implements Serializable so the whole object graph can go through Java serialization. Many
 * getters replace a null or empty string with a fallback on read. Text fields such as taskName,
 * courseName and expect fall back to "". Count-like fields taskDays and completedNum, and a
 * chapter's status and index, fall back to "0". Other fields, including id, courseId, studyState
 * and both lists, come back exactly as stored and may be null. Setters store values unchanged, so
 * the defaults are applied only when a value is read.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 科普任务信息
 */
public class LearnMoreTaskInforBean extends BaseBean implements Serializable {

    /**
     * Null until set, so getData().getRows() throws a NullPointerException if no data was
     * assigned.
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
         * May be null or empty, and the getter returns it as is without a fallback.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Each row is serialized along with its chapterList. Java serialization throws
         * NotSerializableException if any object reached from the row does not implement
         * Serializable, which is why ChapterListBean implements it too.
         */
        public static class RowsBean implements Serializable {

            //执行方式
            private String executeWay;
            //任务名称
            private String taskName;
            //任务内容
            private String taskContent;
            //'标签：（示例：降糖）'
            private String labelName;
            //任务期数 任务表主键ID
            private String scheduleId;
            //章节进度
            private List<ChapterListBean> chapterList;
            //'上限次数'
            private String taskDays;
            //科普任务ID
            private String id;
            //'第几期目标科普'
            private String scheduleNum;
            //完成项
            private String completedNum;
            /**
             * No fallback in its getter, so a null here reaches the caller as null.
             */
            private String studyState;
            //大分类ID
            private String doctorHomeConfigId;
            private String packageResultId;
            //子分类ID
            private String configId;
            //课程名字 关注科普名称
            private String courseName;
            //课程ID  关注科普主见ID
            private String courseId;
            //结束期限
            private String endValidDate;
            //创建的时间
            private String createTime;

            /**
             * Read through getExpect, which returns "" for null or empty. This keeps text display
             * code free of null checks.
             */
            private String expect;
            private String expectEffect;

            /**
             * The field name starts with a capital letter. The setter assigns it without this.,
             * which works because the parameter learnedNum differs in case.
             */
            private String LearnedNum;
            private String courseType;

            private String  teacherNameStr;

            /**
             * TextUtils.isEmpty is true for both null and a zero-length string, so either one
             * yields "", and any other value, including whitespace, is returned unchanged.
             */
            public String getTeacherNameStr() {
                if (TextUtils.isEmpty(teacherNameStr)){
                    return "";
                }else {
                    return teacherNameStr;
                }
            }

            public void setTeacherNameStr(String teacherNameStr) {
                this.teacherNameStr = teacherNameStr;
            }

            private String isPunch;

            /**
             * Same rule as the other text getters: null or "" gives "", otherwise the stored value
             * is returned.
             */
            public String getIsPunch() {
                if (TextUtils.isEmpty(isPunch)){
                    return "";
                }else {
                    return isPunch;
                }
            }

            public void setIsPunch(String isPunch) {
                this.isPunch = isPunch;
            }

            public String getExpect() {
                if (TextUtils.isEmpty(expect)){
                    return "";
                }else {
                    return expect;
                }
            }

            public void setExpect(String expect) {
                this.expect = expect;
            }

            public String getExpectEffect() {
                if (TextUtils.isEmpty(expectEffect)){
                    return "";
                }else {
                    return expectEffect;
                }
            }

            public void setExpectEffect(String expectEffect) {
                this.expectEffect = expectEffect;
            }

            /**
             * Unlike the neighbouring getters, it returns null when the value is unset.
             */
            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public void setLearnedNum(String learnedNum) {
                LearnedNum = learnedNum;
            }

            public String getLearnedNum() {
                return LearnedNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }


            /**
             * Null or empty gives "", so callers can compare it with equals without guarding
             * against null.
             */
            public String getExecuteWay() {
                if(TextUtils.isEmpty(executeWay)){
                    return "";
                }
                return executeWay;
            }

            public void setExecuteWay(String executeWay) {
                this.executeWay = executeWay;
            }





            public String getTaskName() {
                if(TextUtils.isEmpty(taskName)){
                    return "";
                }
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            /**
             * Returns "" for null or empty content. Any other string, including one containing
             * only spaces, is returned as stored.
             */
            public String getTaskContent() {
                if(TextUtils.isEmpty(taskContent)){
                    return "";
                }
                return taskContent;

            }

            public void setTaskContent(String taskContent) {
                this.taskContent = taskContent;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getScheduleId() {
                return scheduleId;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public List<ChapterListBean> getChapterList() {
                return chapterList;
            }

            public void setChapterList(List<ChapterListBean> chapterList) {
                this.chapterList = chapterList;
            }

            /**
             * Falls back to "0" rather than "", so a caller doing Integer.parseInt(getTaskDays())
             * gets 0 for a null value instead of a NumberFormatException. A non-numeric stored
             * string would still fail to parse.
             */
            public String getTaskDays() {
                if(TextUtils.isEmpty(taskDays)){
                    return "0";
                }
                return taskDays;
            }

            public void setTaskDays(String taskDays) {
                this.taskDays = taskDays;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Null or empty gives "", not "0", so this field cannot be parsed as a number without
             * its own check.
             */
            public String getScheduleNum() {
                if(TextUtils.isEmpty(scheduleNum)){
                    return "";
                }
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            /**
             * Same "0" fallback as taskDays. For example, a null completedNum with taskDays "7"
             * reads as "0" and "7", so a ratio computed from them starts at 0 out of 7.
             */
            public String getCompletedNum() {
                if(TextUtils.isEmpty(completedNum)){
                    return "0";
                }
                return completedNum;
            }

            public void setCompletedNum(String completedNum) {
                this.completedNum = completedNum;
            }

            /**
             * Returned as stored, with no default, so comparisons on it must handle null.
             */
            public String getStudyState() {
                return studyState;
            }

            public void setStudyState(String studyState) {
                this.studyState = studyState;
            }



            public String getDoctorHomeConfigId() {
                return doctorHomeConfigId;
            }

            public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                this.doctorHomeConfigId = doctorHomeConfigId;
            }

            public String getPackageResultId() {
                return packageResultId;
            }

            public void setPackageResultId(String packageResultId) {
                this.packageResultId = packageResultId;
            }

            public String getConfigId() {
                return configId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            /**
             * Null or empty gives "", so the name can be shown directly.
             */
            public String getCourseName() {
                if(TextUtils.isEmpty(courseName)){
                    return "";
                }
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            /**
             * Raw string with no fallback and no date parsing. The format is whatever was set.
             */
            public String getEndValidDate() {
                return endValidDate;
            }

            public void setEndValidDate(String endValidDate) {
                this.endValidDate = endValidDate;
            }


            /**
             * One chapter entry in a row's chapterList. Its status and index getters default to
             * "0", while chapterId is returned unchanged and may be null.
             */
            public static class ChapterListBean implements Serializable {

                private String chapterId;
                private String completeStatus;
                private String chapterIndex;

                public String getChapterId() {
                    return chapterId;
                }

                public void setChapterId(String chapterId) {
                    this.chapterId = chapterId;
                }

                /**
                 * Null or empty gives "0", so an unset status reads the same as a stored "0".
                 */
                public String getCompleteStatus() {
                    if (TextUtils.isEmpty(completeStatus)) {
                        return "0";
                    }
                    return completeStatus;
                }

                public void setCompleteStatus(String completeStatus) {
                    this.completeStatus = completeStatus;
                }

                /**
                 * Null or empty gives "0", so chapters missing an index all read as "0" and can no
                 * longer be told apart by index alone.
                 */
                public String getChapterIndex() {
                    if (TextUtils.isEmpty(chapterIndex)) {
                        return "0";
                    }
                    return chapterIndex;
                }

                public void setChapterIndex(String chapterIndex) {
                    this.chapterIndex = chapterIndex;
                }
            }
        }
    }
}
