/*
 * Holds three unrelated lists in one Serializable object graph, reached through getData: courses
 * with their chapters, labelled groups of task items, and a flat list of tasks. Values come in
 * through plain setters that store whatever they get, null or empty strings included. They go out
 * through getters, and many of these replace a null or empty string with a fixed default such as
 * "0", "1" or "" at read time. No object here checks or converts its values, and nothing links the
 * lists to one another. Same-named getters in ItemListBean and TaskListBean don't always use the
 * same default, so check each one before swapping one type for the other.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single DataBean payload to whatever BaseBean carries. data stays null until setData runs,
 * so getData can return null and callers must check it before reaching into the lists.
 */
public class ExclCusCourseAndTaskBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no copy; passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three lists without linking them. A course in courseList, an item in
     * taskGroupList and a task in taskList are separate objects even when they carry the same id
     * or courseId, so updating one leaves the others unchanged.
     */
    public static class DataBean implements Serializable {
        /**
         * Each list field is null until its setter runs. The getters return it with no null check
         * and no copy, so an unset list reads as null rather than as an empty list.
         */
        private List<CourseListBean> courseList;
        private List<TaskGroupListBean> taskGroupList;
        private List<TaskListBean> taskList;

        /**
         * Returns the stored list itself, so adding to or removing from the result also changes
         * the content of this DataBean.
         */
        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public List<TaskGroupListBean> getTaskGroupList() {
            return taskGroupList;
        }

        /**
         * Returns null when setTaskList has never run; a loop over the result needs a null check
         * first.
         */
        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later edits to that list by the
         * caller show up here too.
         */
        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public void setTaskGroupList(List<TaskGroupListBean> taskGroupList) {
            this.taskGroupList = taskGroupList;
        }

        public void setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
        }

        /**
         * Describes one course with its schedule data and chapter list. The text getters turn null
         * or empty into "" so the values can be joined or shown directly. getPlanTaskType falls
         * back to "0", and the id and time getters return raw values that may be null.
         */
        public static class CourseListBean implements Serializable {

            private String courseName;
            private String courseId;
            private String createTime;
            /**
             * This courseType is a primitive int, unlike the String courseType in ItemListBean and
             * TaskListBean. An unset value reads as 0 and can't be told apart from an explicit 0.
             */
            private int courseType;
            private String id;
            private String scheduleId;
            private String scheduleNum;
            private String teacherNameStr;
            private String planTaskType;
            private String expect;
            /**
             * Stays null until setChapterList runs; getChapterList does not substitute an empty
             * list.
             */
            private List<ChapterListBean> chapterList;

            public List<ChapterListBean> getChapterList() {
                return chapterList;
            }

            public String getCourseId() {
                return courseId;
            }

            /**
             * TextUtils.isEmpty is true for both null and a zero-length string, so either gives
             * "". A string of spaces is not empty and comes back unchanged: " " returns " ".
             */
            public String getCourseName() {
                if (TextUtils.isEmpty(courseName)){
                    return "";
                }
                return courseName;
            }

            public int getCourseType() {
                return courseType;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Uses the same fallback as getCourseName: null or "" becomes "", and any other value
             * is returned exactly as stored.
             */
            public String getExpect() {
                if (TextUtils.isEmpty(expect)){
                    return "";
                }
                return expect;
            }

            public String getId() {
                return id;
            }

            /**
             * Defaults to "0" rather than "", so a caller that compares with "0" or parses the
             * result as an integer gets 0 for a missing value. For example, null gives "0" and "2"
             * gives "2". A non-numeric value such as "x" passes through unchecked.
             */
            public String getPlanTaskType() {
                if (TextUtils.isEmpty(planTaskType)) {
                    return "0";
                }
                return planTaskType;
            }

            public String getScheduleId() {
                return scheduleId;
            }

            /**
             * scheduleNum is kept as text and not parsed here. A missing value comes back as ""
             * rather than "0", so passing it straight to Integer.parseInt would throw
             * NumberFormatException.
             */
            public String getScheduleNum() {
                if (TextUtils.isEmpty(scheduleNum)) {
                    return "";
                }
                return scheduleNum;
            }

            /**
             * Null or empty becomes "", so the name can be concatenated or displayed without a
             * null check; any other text is returned as stored.
             */
            public String getTeacherNameStr() {
                if (TextUtils.isEmpty(teacherNameStr)) {
                    return "";
                }
                return teacherNameStr;
            }

            /**
             * Stores the caller's list reference directly; passing null makes getChapterList
             * return null again.
             */
            public void setChapterList(List<ChapterListBean> chapterList) {
                this.chapterList = chapterList;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpect(String expect) {
                this.expect = expect;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPlanTaskType(String planTaskType) {
                this.planTaskType = planTaskType;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public void setTeacherNameStr(String teacherNameStr) {
                this.teacherNameStr = teacherNameStr;
            }

            /**
             * One chapter of a course. Status and index are stored as strings, and both of their
             * getters default to "0" when missing. getChapterId returns the raw value, which can
             * be null.
             */
            public static class ChapterListBean implements Serializable {
                private String completeStatus;

                private String chapterId;
                private String chapterIndex;

                public String getChapterId() {
                    return chapterId;
                }

                /**
                 * A missing index reads as "0", so a chapter without one looks the same as one
                 * whose index really is "0". Nothing here sorts chapterList by this value.
                 */
                public String getChapterIndex() {
                    if (TextUtils.isEmpty(chapterIndex)) {
                        return "0";
                    }
                    return chapterIndex;
                }

                /**
                 * Returns the stored status text, or "0" when it is null or empty. The value is
                 * not checked against any set of allowed codes, so "1", "2" or any other text
                 * passes through as stored.
                 */
                public String getCompleteStatus() {
                    if (TextUtils.isEmpty(completeStatus)) {
                        return "0";
                    }
                    return completeStatus;
                }

                public void setChapterId(String chapterId) {
                    this.chapterId = chapterId;
                }

                public void setChapterIndex(String chapterIndex) {
                    this.chapterIndex = chapterIndex;
                }

                public void setCompleteStatus(String completeStatus) {
                    this.completeStatus = completeStatus;
                }
            }
        }

        /**
         * A labelled group of task items. getTaskLabel gives "" for a missing label, total is a
         * separate int, and itemList holds the ItemListBean entries.
         */
        public static class TaskGroupListBean implements Serializable {

            private String taskLabel;
            /**
             * total is set independently of itemList, and nothing here keeps it equal to
             * itemList.size(). A group can hold total 5 with three items, or with a null list. An
             * unset total reads as 0.
             */
            private int total;
            private List<ItemListBean> itemList;

            /**
             * Returns null when no list was set, so callers iterating over the items must check
             * for null before the loop.
             */
            public List<ItemListBean> getItemList() {
                return itemList;
            }

            /**
             * Falls back to "" for a null or empty label. The label of each item in the group is a
             * separate field, and nothing here keeps the two equal.
             */
            public String getTaskLabel() {
                if (TextUtils.isEmpty(taskLabel)){
                    return "";
                }
                return taskLabel;
            }

            public int getTotal() {
                return total;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            public void setTaskLabel(String taskLabel) {
                this.taskLabel = taskLabel;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * One task item inside a group. Nearly every field is a String, even counts and flags.
             * Three kinds of getters apply. Counts, flags, types, index and days default to "0".
             * The evaluation ids, name and count, the end date, the package id and personExplainId
             * default to "". The rest return the raw field, which may be null. todayIsPunch is the
             * only int field.
             */
            public static class ItemListBean implements Serializable {
                private String evaluationName;
                private String executeWay;
                private String indexNoName;
                private String expectEffect;
                private String taskName;
                private String taskFinishNum;
                private String taskNum;
                private String taskLabel;
                private String taskContent;
                private String id;
                private String indexNo;
                private String taskDays;
                private String isHaveSubTask;
                private String taskType;
                private String evaluationListRecordId;
                private String evaluationListId;
                private String isCompleteEva;
                private String taskLabelType;
                private String courseId;
                private String isPunch;
                private String isFinish;
                private String planType;
                private String configId;
                private String evaluationCount;
                private String endValidDate;
                private String courseScheduleId;
                private String completedNum;
                private String evaluatePackageId;
                private String planTaskType;
                private String baikeManageId;
                private String baikeManageUrl;
                private String personExplainId;
                private String createTime;
                private String chapterId;
                private String doctorHomeConfigId;
                private String courseIsFinish;
                /**
                 * The only primitive field in this class. It can't hold null, so an absent value
                 * and an explicit 0 look the same through getTodayIsPunch.
                 */
                private int todayIsPunch;
                private String courseType;
                private String isCompleteEvaluation;
                private String packageResultId;

                /**
                 * Typed with the chapter class nested in LearnTaskIssuesCourseBean, not
                 * CourseListBean.ChapterListBean. Chapters attached to an item and chapters
                 * attached to a course are therefore different Java types.
                 */
                private List<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean> chapterList;

                public String getBaikeManageId() {
                    return baikeManageId;
                }

                public String getBaikeManageUrl() {
                    return baikeManageUrl;
                }

                public String getChapterId() {
                    return chapterId;
                }

                /**
                 * Returns the stored list, or null if setChapterList never ran; no empty list is
                 * substituted.
                 */
                public List<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean> getChapterList() {
                    return chapterList;
                }

                /**
                 * A missing count reads as "0": null gives "0" and "3" gives "3". Together with
                 * getTaskNum, an item with neither field set reads as "0" and "0", so any ratio
                 * built from the two must guard against a zero denominator.
                 */
                public String getCompletedNum() {
                    if (TextUtils.isEmpty(completedNum)){
                        return "0";
                    }
                    return completedNum;
                }

                public String getConfigId() {
                    return configId;
                }

                public String getCourseId() {
                    return courseId;
                }

                /**
                 * Null or empty gives "0"; any other text, such as "1", is returned unchanged and
                 * not checked against a set of flag values.
                 */
                public String getCourseIsFinish() {
                    if (TextUtils.isEmpty(courseIsFinish)) {
                        return "0";
                    }
                    return courseIsFinish;
                }

                public String getCourseScheduleId() {
                    return courseScheduleId;
                }

                /**
                 * String courseType with a "0" default, while CourseListBean stores an int.
                 * Comparing them needs a conversion, for example
                 * String.valueOf(course.getCourseType()).equals(item.getCourseType()).
                 */
                public String getCourseType() {
                    if (TextUtils.isEmpty(courseType)) {
                        return "0";
                    }
                    return courseType;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getDoctorHomeConfigId() {
                    return doctorHomeConfigId;
                }

                /**
                 * A missing end date becomes "" rather than null. The text is not parsed or
                 * checked as a date here, so whatever format the setter received comes back
                 * unchanged.
                 */
                public String getEndValidDate() {
                    if (TextUtils.isEmpty(endValidDate)){
                        return "";
                    }
                    return endValidDate;
                }

                /**
                 * Never returns null. An "is this set" check must test isEmpty() on the result,
                 * because a null comparison would always be false.
                 */
                public String getEvaluatePackageId() {
                    if (TextUtils.isEmpty(evaluatePackageId)) {
                        return "";
                    }
                    return evaluatePackageId;
                }

                /**
                 * Although it looks like a count, a missing value defaults to "" rather than "0",
                 * so passing the result straight to Integer.parseInt would throw for an unset
                 * value.
                 */
                public String getEvaluationCount() {
                    if (TextUtils.isEmpty(evaluationCount)) {
                        return "";
                    }
                    return evaluationCount;
                }

                public String getEvaluationListId() {
                    if (TextUtils.isEmpty(evaluationListId)) {
                        return "";
                    }
                    return evaluationListId;
                }

                public String getEvaluationListRecordId() {
                    if (TextUtils.isEmpty(evaluationListRecordId)){
                        return "";
                    }
                    return evaluationListRecordId;
                }

                public String getEvaluationName() {
                    if (TextUtils.isEmpty(evaluationName)){
                        return "";
                    }
                    return evaluationName;
                }

                public String getExecuteWay() {
                    return executeWay;
                }

                public String getExpectEffect() {
                    return expectEffect;
                }

                public String getId() {
                    return id;
                }

                /**
                 * Defaults to "0", while TaskListBean.getIndexNo defaults to "1" for the same
                 * missing value. An item and a task built from identical empty input therefore
                 * report different index numbers.
                 */
                public String getIndexNo() {
                    if (TextUtils.isEmpty(indexNo)) {
                        return "0";
                    }
                    return indexNo;
                }

                public String getIndexNoName() {
                    return indexNoName;
                }

                /**
                 * isCompleteEva and isCompleteEvaluation are two separate fields, each with its
                 * own setter and a "0" default. Setting one leaves the other at whatever it held
                 * before.
                 */
                public String getIsCompleteEva() {
                    if (TextUtils.isEmpty(isCompleteEva)) {
                        return "0";
                    }
                    return isCompleteEva;
                }

                /**
                 * Reads only isCompleteEvaluation, never isCompleteEva. If only setIsCompleteEva
                 * was called, this still returns "0".
                 */
                public String getIsCompleteEvaluation() {
                    if (TextUtils.isEmpty(isCompleteEvaluation)) {
                        return "0";
                    }
                    return isCompleteEvaluation;
                }

                /**
                 * Null or empty gives "0"; otherwise the stored flag text, such as "1", is
                 * returned as is.
                 */
                public String getIsFinish() {
                    if (TextUtils.isEmpty(isFinish)) {
                        return "0";
                    }
                    return isFinish;
                }

                /**
                 * No default here, so null stays null. TaskListBean.getIsHaveSubTask returns "0"
                 * for the same missing value.
                 */
                public String getIsHaveSubTask() {
                    return isHaveSubTask;
                }

                /**
                 * A missing punch flag reads as "0". This String flag is independent of the int
                 * todayIsPunch, and nothing keeps the two consistent.
                 */
                public String getIsPunch() {
                    if (TextUtils.isEmpty(isPunch)) {
                        return "0";
                    }
                    return isPunch;
                }

                public String getPackageResultId() {
                    return packageResultId;
                }

                public String getPersonExplainId() {
                    if (TextUtils.isEmpty(personExplainId)){
                        return "";
                    }
                    return personExplainId;
                }

                /**
                 * Returns the raw field, which may be null or "". The same-named getters in
                 * CourseListBean and TaskListBean return "0" for a missing value.
                 */
                public String getPlanTaskType() {
                    return planTaskType;
                }

                /**
                 * Null or empty gives "0"; other text passes through unchecked.
                 */
                public String getPlanType() {
                    if (TextUtils.isEmpty(planType)) {
                        return "0";
                    }
                    return planType;
                }

                /**
                 * Returns the raw value, which may be null. TaskListBean.getTaskContent returns ""
                 * in that case.
                 */
                public String getTaskContent() {
                    return taskContent;
                }

                /**
                 * The day count is kept as text. A missing value reads as "0", and a non-numeric
                 * value is returned as stored.
                 */
                public String getTaskDays() {
                    if (TextUtils.isEmpty(taskDays)) {
                        return "0";
                    }
                    return taskDays;
                }

                /**
                 * A missing finished count reads as "0", so, for example, an unset item reports
                 * "0" finished out of getTaskNum's "0".
                 */
                public String getTaskFinishNum() {
                    if (TextUtils.isEmpty(taskFinishNum)) {
                        return "0";
                    }
                    return taskFinishNum;
                }

                /**
                 * Returns the raw item label, which may be null, unlike
                 * TaskGroupListBean.getTaskLabel, which returns "" for a missing group label.
                 */
                public String getTaskLabel() {
                    return taskLabel;
                }

                /**
                 * Null or empty gives "0", matching the other type-like getters in this class.
                 */
                public String getTaskLabelType() {
                    if (TextUtils.isEmpty(taskLabelType)){
                        return "0";
                    }
                    return taskLabelType;
                }

                /**
                 * Returns the raw name, which may be null. TaskListBean.getTaskName substitutes
                 * "".
                 */
                public String getTaskName() {
                    return taskName;
                }

                /**
                 * A missing total reads as "0"; nothing here checks that it is at least
                 * getTaskFinishNum.
                 */
                public String getTaskNum() {
                    if (TextUtils.isEmpty(taskNum)) {
                        return "0";
                    }
                    return taskNum;
                }

                /**
                 * Null or empty gives "0"; the code is not checked against any list of known
                 * types.
                 */
                public String getTaskType() {
                    if (TextUtils.isEmpty(taskType)){
                        return "0";
                    }
                    return taskType;
                }

                /**
                 * Returns 0 both when the value was never set and when it was set to 0.
                 */
                public int getTodayIsPunch() {
                    return todayIsPunch;
                }

                public void setBaikeManageId(String baikeManageId) {
                    this.baikeManageId = baikeManageId;
                }

                public void setBaikeManageUrl(String baikeManageUrl) {
                    this.baikeManageUrl = baikeManageUrl;
                }

                public void setChapterId(String chapterId) {
                    this.chapterId = chapterId;
                }

                /**
                 * Stores the caller's list reference without copying, so the caller's later edits
                 * to that list show through getChapterList.
                 */
                public void setChapterList(List<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean> chapterList) {
                    this.chapterList = chapterList;
                }

                public void setCompletedNum(String completedNum) {
                    this.completedNum = completedNum;
                }

                public void setConfigId(String configId) {
                    this.configId = configId;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public void setCourseIsFinish(String courseIsFinish) {
                    this.courseIsFinish = courseIsFinish;
                }

                public void setCourseScheduleId(String courseScheduleId) {
                    this.courseScheduleId = courseScheduleId;
                }

                public void setCourseType(String courseType) {
                    this.courseType = courseType;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                    this.doctorHomeConfigId = doctorHomeConfigId;
                }

                public void setEndValidDate(String endValidDate) {
                    this.endValidDate = endValidDate;
                }

                public void setEvaluatePackageId(String evaluatePackageId) {
                    this.evaluatePackageId = evaluatePackageId;
                }

                public void setEvaluationCount(String evaluationCount) {
                    this.evaluationCount = evaluationCount;
                }

                public void setEvaluationListId(String evaluationListId) {
                    this.evaluationListId = evaluationListId;
                }

                public void setEvaluationListRecordId(String evaluationListRecordId) {
                    this.evaluationListRecordId = evaluationListRecordId;
                }

                public void setEvaluationName(String evaluationName) {
                    this.evaluationName = evaluationName;
                }

                public void setExecuteWay(String executeWay) {
                    this.executeWay = executeWay;
                }

                public void setExpectEffect(String expectEffect) {
                    this.expectEffect = expectEffect;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIndexNo(String indexNo) {
                    this.indexNo = indexNo;
                }

                public void setIndexNoName(String indexNoName) {
                    this.indexNoName = indexNoName;
                }

                public void setIsCompleteEva(String isCompleteEva) {
                    this.isCompleteEva = isCompleteEva;
                }

                public void setIsCompleteEvaluation(String isCompleteEvaluation) {
                    this.isCompleteEvaluation = isCompleteEvaluation;
                }

                public void setIsFinish(String isFinish) {
                    this.isFinish = isFinish;
                }

                public void setIsHaveSubTask(String isHaveSubTask) {
                    this.isHaveSubTask = isHaveSubTask;
                }

                public void setIsPunch(String isPunch) {
                    this.isPunch = isPunch;
                }

                public void setPackageResultId(String packageResultId) {
                    this.packageResultId = packageResultId;
                }

                public void setPersonExplainId(String personExplainId) {
                    this.personExplainId = personExplainId;
                }

                public void setPlanTaskType(String planTaskType) {
                    this.planTaskType = planTaskType;
                }

                public void setPlanType(String planType) {
                    this.planType = planType;
                }

                public void setTaskContent(String taskContent) {
                    this.taskContent = taskContent;
                }

                public void setTaskDays(String taskDays) {
                    this.taskDays = taskDays;
                }

                public void setTaskFinishNum(String taskFinishNum) {
                    this.taskFinishNum = taskFinishNum;
                }

                public void setTaskLabel(String taskLabel) {
                    this.taskLabel = taskLabel;
                }

                public void setTaskLabelType(String taskLabelType) {
                    this.taskLabelType = taskLabelType;
                }

                public void setTaskName(String taskName) {
                    this.taskName = taskName;
                }

                public void setTaskNum(String taskNum) {
                    this.taskNum = taskNum;
                }

                public void setTaskType(String taskType) {
                    this.taskType = taskType;
                }

                /**
                 * Accepts any int, including negative values; no range check happens here.
                 */
                public void setTodayIsPunch(int todayIsPunch) {
                    this.todayIsPunch = todayIsPunch;
                }
            }
        }

        /**
         * One task in the flat taskList. It shares most field names with ItemListBean and adds
         * evaluateReportUrl, detailAdvanceReportStatus and studyExecutionPlanId. It lacks
         * evaluationName, evaluationListRecordId, isCompleteEva, taskLabel, taskLabelType,
         * todayIsPunch and chapterList. More of its getters substitute defaults than in
         * ItemListBean: executeWay, expectEffect, taskContent and taskName fall back to "",
         * isHaveSubTask and planTaskType fall back to "0", and indexNo falls back to "1".
         */
        public static class TaskListBean implements Serializable {

            private String evaluatePackageId;
            private String evaluateReportUrl;
            private String detailAdvanceReportStatus;
            private String isPunch;
            private String baikeManageId;
            /**
             * Written by two setters, setPlanId and setStudyExecutionPlanId, and read by
             * getStudyExecutionPlanId.
             */
            private String studyExecutionPlanId;
            private String courseId;
            private String evaluationListId;
            private String indexNo;
            private String configId;
            private String isFinish;
            private String id;
            private String isCompleteEvaluation;
            private String planType;
            private String doctorHomeConfigId;
            private String baikeManageUrl;
            private String taskName;
            private String packageResultId;
            private String taskType;
            private String planTaskType;
            private String evaluationCount;
            private String endValidDate;
            private String indexNoName;
            private String completedNum;
            private String personExplainId;
            private String createTime;
            private String chapterId;
            private String expectEffect;
            private String executeWay;
            private String courseIsFinish;
            private String courseType;
            private String taskFinishNum;
            private String taskNum;
            private String taskContent;
            private String taskDays;
            private String courseScheduleId;
            private String isHaveSubTask;

            public String getBaikeManageId() {
                return baikeManageId;
            }

            public String getBaikeManageUrl() {
                return baikeManageUrl;
            }

            public String getChapterId() {
                return chapterId;
            }

            /**
             * A missing completed count reads as "0", the same fallback as
             * ItemListBean.getCompletedNum.
             */
            public String getCompletedNum() {
                if (TextUtils.isEmpty(completedNum)) {
                    return "0";
                }
                return completedNum;
            }

            public String getConfigId() {
                return configId;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getCourseIsFinish() {
                if (TextUtils.isEmpty(courseIsFinish)) {
                    return "0";
                }
                return courseIsFinish;
            }

            public String getCourseScheduleId() {
                return courseScheduleId;
            }

            public String getCourseType() {
                if (TextUtils.isEmpty(courseType)) {
                    return "0";
                }
                return courseType;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Null or empty gives "0"; any other status text is returned unchanged.
             */
            public String getDetailAdvanceReportStatus() {
                if (TextUtils.isEmpty(detailAdvanceReportStatus)) {
                    return "0";
                }
                return detailAdvanceReportStatus;
            }

            public String getDoctorHomeConfigId() {
                return doctorHomeConfigId;
            }

            /**
             * A missing end date becomes ""; the text is not parsed as a date.
             */
            public String getEndValidDate() {
                if (TextUtils.isEmpty(endValidDate)) {
                    return "";
                }
                return endValidDate;
            }

            public String getEvaluatePackageId() {
                if (TextUtils.isEmpty(evaluatePackageId)) {
                    return "";
                }
                return evaluatePackageId;
            }

            public String getEvaluateReportUrl() {
                return evaluateReportUrl;
            }

            public String getEvaluationCount() {
                if (TextUtils.isEmpty(evaluationCount)) {
                    return "";
                }
                return evaluationCount;
            }

            public String getEvaluationListId() {
                if (TextUtils.isEmpty(evaluationListId)) {
                    return "";
                }
                return evaluationListId;
            }

            /**
             * Falls back to "", whereas ItemListBean.getExecuteWay returns the raw value, possibly
             * null.
             */
            public String getExecuteWay() {
                if (TextUtils.isEmpty(executeWay)) {
                    return "";
                }
                return executeWay;
            }

            /**
             * Falls back to "", whereas ItemListBean.getExpectEffect returns null when unset.
             */
            public String getExpectEffect() {
                if (TextUtils.isEmpty(expectEffect)) {
                    return "";
                }
                return expectEffect;
            }

            public String getId() {
                return id;
            }

            /**
             * Defaults to "1" rather than "0". For example, null or "" gives "1" and "4" gives
             * "4". A task with no index therefore reads as the first, and two tasks both missing
             * it each report "1".
             */
            public String getIndexNo() {
                if (TextUtils.isEmpty(indexNo)) {
                    return "1";
                }
                return indexNo;
            }

            public String getIndexNoName() {
                return indexNoName;
            }

            public String getIsCompleteEvaluation() {
                if (TextUtils.isEmpty(isCompleteEvaluation)) {
                    return "0";
                }
                return isCompleteEvaluation;
            }

            public String getIsFinish() {
                if (TextUtils.isEmpty(isFinish)){
                    return "0";
                }
                return isFinish;
            }

            /**
             * Null or empty gives "0", unlike ItemListBean.getIsHaveSubTask, which returns the raw
             * value.
             */
            public String getIsHaveSubTask() {
                if (TextUtils.isEmpty(isHaveSubTask)){
                    return "0";
                }
                return isHaveSubTask;
            }

            public String getIsPunch() {
                if (TextUtils.isEmpty(isPunch)){
                    return "0";
                }
                return isPunch;
            }

            public String getPackageResultId() {
                return packageResultId;
            }

            public String getPersonExplainId() {
                if (TextUtils.isEmpty(personExplainId)){
                    return "";
                }
                return personExplainId;
            }

            /**
             * Null or empty gives "0", matching CourseListBean.getPlanTaskType but not
             * ItemListBean's raw version.
             */
            public String getPlanTaskType() {
                if (TextUtils.isEmpty(planTaskType)){
                    return "0";
                }
                return planTaskType;
            }

            public String getPlanType() {
                if (TextUtils.isEmpty(planType)) {
                    return "0";
                }
                return planType;
            }

            /**
             * Returns the raw value; it is null if neither setPlanId nor setStudyExecutionPlanId
             * has run.
             */
            public String getStudyExecutionPlanId() {
                return studyExecutionPlanId;
            }

            /**
             * Null or empty gives "", so the content can be shown without a null check.
             */
            public String getTaskContent() {
                if (TextUtils.isEmpty(taskContent)) {
                    return "";
                }
                return taskContent;
            }

            public String getTaskDays() {
                if (TextUtils.isEmpty(taskDays)) {
                    return "0";
                }
                return taskDays;
            }

            public String getTaskFinishNum() {
                if (TextUtils.isEmpty(taskFinishNum)) {
                    return "0";
                }
                return taskFinishNum;
            }

            /**
             * Null or empty gives "", whereas ItemListBean.getTaskName can return null.
             */
            public String getTaskName() {
                if (TextUtils.isEmpty(taskName)) {
                    return "";
                }
                return taskName;
            }

            public String getTaskNum() {
                if (TextUtils.isEmpty(taskNum)){
                    return "0";
                }
                return taskNum;
            }

            public String getTaskType() {
                if (TextUtils.isEmpty(taskType)){
                    return "0";
                }
                return taskType;
            }

            public void setBaikeManageId(String baikeManageId) {
                this.baikeManageId = baikeManageId;
            }

            public void setBaikeManageUrl(String baikeManageUrl) {
                this.baikeManageUrl = baikeManageUrl;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public void setCompletedNum(String completedNum) {
                this.completedNum = completedNum;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setCourseIsFinish(String courseIsFinish) {
                this.courseIsFinish = courseIsFinish;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDetailAdvanceReportStatus(String detailAdvanceReportStatus) {
                this.detailAdvanceReportStatus = detailAdvanceReportStatus;
            }

            public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                this.doctorHomeConfigId = doctorHomeConfigId;
            }

            public void setEndValidDate(String endValidDate) {
                this.endValidDate = endValidDate;
            }

            public void setEvaluatePackageId(String evaluatePackageId) {
                this.evaluatePackageId = evaluatePackageId;
            }

            public void setEvaluateReportUrl(String evaluateReportUrl) {
                this.evaluateReportUrl = evaluateReportUrl;
            }

            public void setEvaluationCount(String evaluationCount) {
                this.evaluationCount = evaluationCount;
            }

            public void setEvaluationListId(String evaluationListId) {
                this.evaluationListId = evaluationListId;
            }

            public void setExecuteWay(String executeWay) {
                this.executeWay = executeWay;
            }

            public void setExpectEffect(String expectEffect) {
                this.expectEffect = expectEffect;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndexNo(String indexNo) {
                this.indexNo = indexNo;
            }

            public void setIndexNoName(String indexNoName) {
                this.indexNoName = indexNoName;
            }

            public void setIsCompleteEvaluation(String isCompleteEvaluation) {
                this.isCompleteEvaluation = isCompleteEvaluation;
            }

            public void setIsFinish(String isFinish) {
                this.isFinish = isFinish;
            }

            public void setIsHaveSubTask(String isHaveSubTask) {
                this.isHaveSubTask = isHaveSubTask;
            }

            public void setIsPunch(String isPunch) {
                this.isPunch = isPunch;
            }

            public void setPackageResultId(String packageResultId) {
                this.packageResultId = packageResultId;
            }

            public void setPersonExplainId(String personExplainId) {
                this.personExplainId = personExplainId;
            }

            // Same field as setStudyExecutionPlanId
            public void setPlanId(String studyExecutionPlanId) {
                this.studyExecutionPlanId = studyExecutionPlanId;
            }

            public void setPlanTaskType(String planTaskType) {
                this.planTaskType = planTaskType;
            }

            public void setPlanType(String planType) {
                this.planType = planType;
            }

            /**
             * Writes the same field as setPlanId, so whichever of the two runs last decides what
             * getStudyExecutionPlanId returns.
             */
            public void setStudyExecutionPlanId(String studyExecutionPlanId) {
                this.studyExecutionPlanId = studyExecutionPlanId;
            }

            public void setTaskContent(String taskContent) {
                this.taskContent = taskContent;
            }

            public void setTaskDays(String taskDays) {
                this.taskDays = taskDays;
            }

            public void setTaskFinishNum(String taskFinishNum) {
                this.taskFinishNum = taskFinishNum;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public void setTaskNum(String taskNum) {
                this.taskNum = taskNum;
            }

            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }
        }
    }
}
