/*
 * Holds a study task's course data as a tree of plain Serializable beans. The outer object carries
 * one DataBean, which holds a task name plus three lists: two of GroupListBean and one of
 * TaskListBean. Each group wraps ItemListBean entries, and both task-like beans own their own
 * chapter list type. Values enter through setters unchanged and leave through getters, many of
 * which swap a null or empty String for "" or "0". Every list getter and a set of id-like getters
 * return the raw field, which may be null, so the defaults live only in the read path and never in
 * the stored state.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single DataBean payload to whatever BaseBean carries. No serialVersionUID is declared, so
 * Java serialization computes one from the class structure; adding, removing or renaming fields
 * here makes previously serialized instances fail with InvalidClassException.
 */
public class LearnTaskIssuesCourseBean extends BaseBean implements Serializable {

    /**
     * Stays null until setData is called, and getData applies no default, so callers must check it
     * before reaching into the lists.
     */
    private LearnTaskIssuesCourseBean.DataBean data;

    public LearnTaskIssuesCourseBean.DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, including null, replacing any earlier payload.
     */
    public void setData(LearnTaskIssuesCourseBean.DataBean data) {
        this.data = data;
    }


    /**
     * Every nested type implements Serializable because Java serialization walks the whole graph.
     * A non-null field whose class is not Serializable makes writeObject throw
     * NotSerializableException, so any new nested bean added to these lists must implement it too.
     */
    public static class DataBean implements Serializable {

        private String taskName;
        private List<GroupListBean> groupList;
        /**
         * groupList and taskGroupList share the GroupListBean element type but are separate fields
         * with separate setters; filling one leaves the other null.
         */
        private List<GroupListBean> taskGroupList;
        private List<TaskListBean> taskList;

        /**
         * Returns the stored reference, not a copy, so adding or removing items through the result
         * changes this bean; the result is null when the list was never set.
         */
        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.groupList = groupList;
        }

        public List<GroupListBean> getTaskGroupList() {
            return taskGroupList;
        }

        public void setTaskGroupList(List<GroupListBean> taskGroupList) {
            this.taskGroupList = taskGroupList;
        }

        /**
         * Raw reference like the group getters: null until setTaskList runs, and shared with the
         * caller afterwards.
         */
        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
        }

        /**
         * TextUtils.isEmpty treats both null and a zero-length string as empty, so both come back
         * as "". A value of a single space is not empty and is returned unchanged, since nothing
         * is trimmed.
         */
        public String getTaskName() {
            if (TextUtils.isEmpty(taskName)) {
                return "";
            }
            return taskName;
        }

        /**
         * Stores the value unchanged, including null; the "" fallback is applied only when
         * reading, so the field itself can still hold null.
         */
        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        /**
         * One entry of DataBean.taskList. Its fields overlap heavily with ItemListBean, but the
         * two classes are unrelated types, so neither can be passed where the other is expected
         * and copying between them must go field by field.
         */
        public static class TaskListBean implements Serializable {

            private String baikeManageId;
            private String baikeManageUrl;
            private String categoryName;
            private List<ChapterListBean> chapterList;
            private String chapterNum;
            private String completedNum;
            private String configId;
            private String courseName;
            private String courseScheduleId;
            private String doctorHomeConfigId;
            private String executeWay;
            private String expectEffect;
            private String finishTime;
            private String id;
            private String indexNo;
            private String isCompleteEva;
            private String isFinish;
            private String isPunch;
            private String planType;
            private String scheduleNum;
            private String studyFinishNum;
            private String taskDays;
            private String taskName;
            private String taskType;
            private String videoCoverImg;

            private String teacherName;
            private String taskLabel;// 任务标签
            /**
             * The label never comes back null, so a caller can call equals or length on the result
             * directly; an absent label reads as "".
             */
            public String getTaskLabel() {
                if (TextUtils.isEmpty(taskLabel)) {
                    return "";
                }
                return taskLabel;
            }

            public void setTaskLabel(String taskLabel) {
                this.taskLabel = taskLabel;
            }
            public String getTeacherName() {
                if (TextUtils.isEmpty(teacherName)) {
                    return "";
                }
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            /**
             * The baike getters default to "", so a caller testing for a missing id or URL must
             * use isEmpty on the result; a null comparison on it is never true.
             */
            public String getBaikeManageId() {
                if (TextUtils.isEmpty(baikeManageId)) {
                    return "";
                }
                return baikeManageId;
            }

            public void setBaikeManageId(String baikeManageId) {
                this.baikeManageId = baikeManageId;
            }

            public String getBaikeManageUrl() {
                if (TextUtils.isEmpty(baikeManageUrl)) {
                    return "";
                }
                return baikeManageUrl;
            }

            public void setBaikeManageUrl(String baikeManageUrl) {
                this.baikeManageUrl = baikeManageUrl;
            }

            public String getCategoryName() {
                if (TextUtils.isEmpty(categoryName)) {
                    return "";
                }
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            /**
             * Holds TaskListBean.ChapterListBean items, the chapter type nested in this class, and
             * returns the raw list, which is null until set.
             */
            public List<ChapterListBean> getChapterList() {
                return chapterList;
            }

            public void setChapterList(List<ChapterListBean> chapterList) {
                this.chapterList = chapterList;
            }

            /**
             * chapterNum is returned as stored and may be null, unlike completedNum below, which
             * falls back to "0".
             */
            public String getChapterNum() {
                return chapterNum;
            }

            public void setChapterNum(String chapterNum) {
                this.chapterNum = chapterNum;
            }

            /**
             * Falls back to "0" rather than "", so Integer.parseInt on the result gives 0 for a
             * missing value instead of throwing NumberFormatException on an empty string. A
             * non-numeric value such as "abc" is still returned as-is and would still throw.
             */
            public String getCompletedNum() {
                if (TextUtils.isEmpty(completedNum)) {
                    return "0";
                }
                return completedNum;
            }

            public void setCompletedNum(String completedNum) {
                this.completedNum = completedNum;
            }

            /**
             * configId, courseScheduleId, doctorHomeConfigId, id and indexNo get no default in
             * this class, so each of their getters can return null.
             */
            public String getConfigId() {
                return configId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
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

            public String getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public String getDoctorHomeConfigId() {
                return doctorHomeConfigId;
            }

            public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                this.doctorHomeConfigId = doctorHomeConfigId;
            }

            public String getExecuteWay() {
                if (TextUtils.isEmpty(executeWay)) {
                    return "";
                }
                return executeWay;
            }

            public void setExecuteWay(String executeWay) {
                this.executeWay = executeWay;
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

            /**
             * Returned as stored text with no date parsing or formatting here; an absent time
             * becomes "".
             */
            public String getFinishTime() {
                if (TextUtils.isEmpty(finishTime)) {
                    return "";
                }
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIndexNo() {
                return indexNo;
            }

            public void setIndexNo(String indexNo) {
                this.indexNo = indexNo;
            }

            /**
             * isCompleteEva defaults to "0" while isFinish and isPunch below default to "". So
             * equals("0") is true for a missing isCompleteEva but false for a missing isFinish.
             */
            public String getIsCompleteEva() {
                if (TextUtils.isEmpty(isCompleteEva)) {
                    return "0";
                }
                return isCompleteEva;
            }

            public void setIsCompleteEva(String isCompleteEva) {
                this.isCompleteEva = isCompleteEva;
            }

            public String getIsFinish() {
                if (TextUtils.isEmpty(isFinish)) {
                    return "";
                }
                return isFinish;
            }

            public void setIsFinish(String isFinish) {
                this.isFinish = isFinish;
            }

            public String getIsPunch() {
                if (TextUtils.isEmpty(isPunch)) {
                    return "";
                }
                return isPunch;
            }

            public void setIsPunch(String isPunch) {
                this.isPunch = isPunch;
            }

            /**
             * A missing planType reads as "0", so through this getter it cannot be told apart from
             * an explicit "0"; only the field keeps the null.
             */
            public String getPlanType() {
                if (TextUtils.isEmpty(planType)) {
                    return "0";
                }
                return planType;
            }

            public void setPlanType(String planType) {
                this.planType = planType;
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
             * studyFinishNum has no "0" fallback, unlike completedNum and taskDays, so parsing its
             * result needs a null check first.
             */
            public String getStudyFinishNum() {
                return studyFinishNum;
            }

            public void setStudyFinishNum(String studyFinishNum) {
                this.studyFinishNum = studyFinishNum;
            }

            /**
             * For null or "" the result is "0", while a stored "7" comes back as "7".
             */
            public String getTaskDays() {
                if (TextUtils.isEmpty(taskDays)) {
                    return "0";
                }
                return taskDays;
            }

            public void setTaskDays(String taskDays) {
                this.taskDays = taskDays;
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

            public String getTaskType() {
                if (TextUtils.isEmpty(taskType)) {
                    return "";
                }
                return taskType;
            }

            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }

            public String getVideoCoverImg() {
                if (TextUtils.isEmpty(videoCoverImg)) {
                    return "";
                }
                return videoCoverImg;
            }

            public void setVideoCoverImg(String videoCoverImg) {
                this.videoCoverImg = videoCoverImg;
            }

            /**
             * Chapter entry for TaskListBean. A separate class with the same name and fields is
             * nested in ItemListBean; the two are not interchangeable, since each chapterList is
             * typed to its own nested class.
             */
            public static class ChapterListBean implements Serializable {

                private String chapterId;
                private String chapterIndex;
                private String chapterName;
                private String config_id;
                private String isStatus;
                private String learnRecordId;

                /**
                 * learnRecordId, chapterId, chapterName and config_id are returned raw and may be
                 * null, whereas isStatus and chapterIndex fall back to "0".
                 */
                public String getLearnRecordId() {
                    return learnRecordId;
                }

                public void setLearnRecordId(String learnRecordId) {
                    this.learnRecordId = learnRecordId;
                }
                public String getIsStatus() {
                    if (TextUtils.isEmpty(isStatus)) {
                        return "0";
                    }
                    return isStatus;
                }

                public void setIsStatus(String isStatus) {
                    this.isStatus = isStatus;
                }
                public String getChapterId() {
                    return chapterId;
                }

                public void setChapterId(String chapterId) {
                    this.chapterId = chapterId;
                }

                /**
                 * A missing index reads as "0", so parsing gives 0 for every chapter that lacks
                 * one, and such chapters cannot be told apart by index.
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

                public String getChapterName() {
                    return chapterName;
                }

                public void setChapterName(String chapterName) {
                    this.chapterName = chapterName;
                }

                /**
                 * config_id keeps its underscore in both field and accessor names. Renaming the
                 * field changes its serialized name and the computed serialVersionUID.
                 */
                public String getConfig_id() {
                    return config_id;
                }

                public void setConfig_id(String config_id) {
                    this.config_id = config_id;
                }
            }
        }

        /**
         * A labelled group of ItemListBean entries, used as the element type of both
         * DataBean.groupList and DataBean.taskGroupList.
         */
        public static class GroupListBean implements Serializable {

            private String taskLabel;
            private String taskLabelType;
            private List<ItemListBean> itemList;

            public String getTaskLabel() {
                if (TextUtils.isEmpty(taskLabel)) {
                    return "";
                }
                return taskLabel;
            }

            public void setTaskLabel(String taskLabel) {
                this.taskLabel = taskLabel;
            }

            /**
             * Declared to return Object although it only hands back Strings: "" when taskLabelType
             * is null or empty, otherwise the stored value. Callers need a cast or toString to use
             * it as text.
             */
            public Object getTaskLabelType() {
                if (TextUtils.isEmpty(taskLabelType)) {
                    return "";
                }
                return taskLabelType;
            }

            public void setTaskLabelType(String taskLabelType) {
                this.taskLabelType = taskLabelType;
            }

            /**
             * Raw, uncopied list; null until setItemList runs, and changes made through it reach
             * this group.
             */
            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            /**
             * A group item carrying the same task fields as TaskListBean, plus the evaluation
             * fields and courseIsFinish, all held as Strings.
             */
            public static class ItemListBean implements Serializable {

                private String baikeManageId;
                private String baikeManageUrl;
                private String categoryName;
                private List<ChapterListBean> chapterList;
                private String chapterNum;
                private String completedNum;
                private String configId;
                private String courseName;
                private String courseScheduleId;
                private String doctorHomeConfigId;
                private String executeWay;
                private String expectEffect;
                private String finishTime;
                private String id;
                private String indexNo;
                private String isCompleteEva;
                private String isFinish;
                private String isPunch;
                private String planType;
                private String scheduleNum;
                private String teacherName;
                private String studyFinishNum;
                private String taskDays;
                private String taskName;
                private String taskType;
                private String videoCoverImg;


                /**
                 * Among the evaluation fields, every getter defaults to "" except
                 * getIsCompleteEvaluation, which defaults to "0".
                 */
                private String evaluatePackageId;
                private String isCompleteEvaluation;
                private String evaluationCount;
                // 评估列表里的id
                private String evaluationListId;
                private String evaluationListRecordId;
                private String evaluationName;
                private String personExplainId;


                private String courseIsFinish;// 内容学习是否全部完成

                /**
                 * A null or empty courseIsFinish reads as "0". The getter never returns null, so
                 * equals checks on the result need no guard.
                 */
                public String getCourseIsFinish() {
                    if (TextUtils.isEmpty(courseIsFinish)) {
                        return "0";
                    }
                    return courseIsFinish;
                }

                public void setCourseIsFinish(String courseIsFinish) {
                    this.courseIsFinish = courseIsFinish;
                }

                public String getPersonExplainId() {
                    if (TextUtils.isEmpty(personExplainId)) {
                        return "";
                    }
                    return personExplainId;
                }

                public void setPersonExplainId(String personExplainId) {
                    this.personExplainId = personExplainId;
                }

                public String getEvaluationListRecordId() {
                    if (TextUtils.isEmpty(evaluationListRecordId)) {
                        return "";
                    }
                    return evaluationListRecordId;
                }

                public void setEvaluationListRecordId(String evaluationListRecordId) {
                    this.evaluationListRecordId = evaluationListRecordId;
                }

                public String getEvaluationName() {
                    if (TextUtils.isEmpty(evaluationName)) {
                        return "";
                    }
                    return evaluationName;
                }

                public void setEvaluationName(String evaluationName) {
                    this.evaluationName = evaluationName;
                }

                public String getEvaluationListId() {
                    if (TextUtils.isEmpty(evaluationListId)) {
                        return "";
                    }
                    return evaluationListId;
                }

                public void setEvaluationListId(String evaluationListId) {
                    this.evaluationListId = evaluationListId;
                }

                /**
                 * Unlike completedNum and taskDays, evaluationCount defaults to "", so
                 * Integer.parseInt on a missing value throws NumberFormatException instead of
                 * returning 0.
                 */
                public String getEvaluationCount() {
                    if (TextUtils.isEmpty(evaluationCount)) {
                        return "";
                    }
                    return evaluationCount;
                }

                public void setEvaluationCount(String evaluationCount) {
                    this.evaluationCount = evaluationCount;
                }

                /**
                 * isCompleteEvaluation and isCompleteEva each fall back to "0" but are separate
                 * fields set independently; filling one does not change what the other returns.
                 */
                public String getIsCompleteEvaluation() {
                    if (TextUtils.isEmpty(isCompleteEvaluation)) {
                        return "0";
                    }
                    return isCompleteEvaluation;
                }

                public void setIsCompleteEvaluation(String isCompleteEvaluation) {
                    this.isCompleteEvaluation = isCompleteEvaluation;
                }

                public String getEvaluatePackageId() {
                    if (TextUtils.isEmpty(evaluatePackageId)) {
                        return "";
                    }
                    return evaluatePackageId;
                }

                public void setEvaluatePackageId(String evaluatePackageId) {
                    this.evaluatePackageId = evaluatePackageId;
                }


                public String getBaikeManageId() {
                    if (TextUtils.isEmpty(baikeManageId)) {
                        return "";
                    }
                    return baikeManageId;
                }

                public void setBaikeManageId(String baikeManageId) {
                    this.baikeManageId = baikeManageId;
                }

                public String getBaikeManageUrl() {
                    if (TextUtils.isEmpty(baikeManageUrl)) {
                        return "";
                    }
                    return baikeManageUrl;
                }

                public void setBaikeManageUrl(String baikeManageUrl) {
                    this.baikeManageUrl = baikeManageUrl;
                }

                public String getCategoryName() {
                    if (TextUtils.isEmpty(categoryName)) {
                        return "";
                    }
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                /**
                 * Typed to ItemListBean.ChapterListBean: inside this class the simple name
                 * ChapterListBean resolves to the nested class declared below, not to
                 * TaskListBean's.
                 */
                public List<ChapterListBean> getChapterList() {
                    return chapterList;
                }

                public void setChapterList(List<ChapterListBean> chapterList) {
                    this.chapterList = chapterList;
                }

                public String getChapterNum() {
                    return chapterNum;
                }

                public void setChapterNum(String chapterNum) {
                    this.chapterNum = chapterNum;
                }

                /**
                 * Same "0" fallback as TaskListBean.getCompletedNum. The two classes hold separate
                 * copies of each default, so changing one default means changing the matching
                 * getter in the other class to keep them alike.
                 */
                public String getCompletedNum() {
                    if (TextUtils.isEmpty(completedNum)) {
                        return "0";
                    }
                    return completedNum;
                }

                public void setCompletedNum(String completedNum) {
                    this.completedNum = completedNum;
                }

                public String getConfigId() {
                    return configId;
                }

                public void setConfigId(String configId) {
                    this.configId = configId;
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

                public String getCourseScheduleId() {
                    return courseScheduleId;
                }

                public void setCourseScheduleId(String courseScheduleId) {
                    this.courseScheduleId = courseScheduleId;
                }

                public String getDoctorHomeConfigId() {
                    return doctorHomeConfigId;
                }

                public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                    this.doctorHomeConfigId = doctorHomeConfigId;
                }

                public String getExecuteWay() {
                    if (TextUtils.isEmpty(executeWay)) {
                        return "";
                    }
                    return executeWay;
                }

                public void setExecuteWay(String executeWay) {
                    this.executeWay = executeWay;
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

                public String getFinishTime() {
                    if (TextUtils.isEmpty(finishTime)) {
                        return "";
                    }
                    return finishTime;
                }

                public void setFinishTime(String finishTime) {
                    this.finishTime = finishTime;
                }

                /**
                 * id and indexNo come back raw; an item built without them returns null here.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIndexNo() {
                    return indexNo;
                }

                public void setIndexNo(String indexNo) {
                    this.indexNo = indexNo;
                }

                public String getIsCompleteEva() {
                    if (TextUtils.isEmpty(isCompleteEva)) {
                        return "0";
                    }
                    return isCompleteEva;
                }

                public void setIsCompleteEva(String isCompleteEva) {
                    this.isCompleteEva = isCompleteEva;
                }

                /**
                 * isFinish and isPunch default to "", so equals("0") is false for a missing value;
                 * TextUtils.isEmpty on the result is the way to detect absence.
                 */
                public String getIsFinish() {
                    if (TextUtils.isEmpty(isFinish)) {
                        return "";
                    }
                    return isFinish;
                }

                public void setIsFinish(String isFinish) {
                    this.isFinish = isFinish;
                }

                public String getIsPunch() {
                    if (TextUtils.isEmpty(isPunch)) {
                        return "";
                    }
                    return isPunch;
                }

                public void setIsPunch(String isPunch) {
                    this.isPunch = isPunch;
                }

                public String getPlanType() {
                    if (TextUtils.isEmpty(planType)) {
                        return "0";
                    }
                    return planType;
                }

                public void setPlanType(String planType) {
                    this.planType = planType;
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

                public String getTeacherName() {
                    if (TextUtils.isEmpty(teacherName)) {
                        return "";
                    }
                    return teacherName;
                }

                /**
                 * No default: a missing studyFinishNum comes back as null, not "0".
                 */
                public String getStudyFinishNum() {
                    return studyFinishNum;
                }

                public void setStudyFinishNum(String studyFinishNum) {
                    this.studyFinishNum = studyFinishNum;
                }

                /**
                 * Same rule as the task version: null or "" gives "0", and any other text is
                 * returned unchanged.
                 */
                public String getTaskDays() {
                    if (TextUtils.isEmpty(taskDays)) {
                        return "0";
                    }
                    return taskDays;
                }

                public void setTaskDays(String taskDays) {
                    this.taskDays = taskDays;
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

                public String getTaskType() {
                    if (TextUtils.isEmpty(taskType)) {
                        return "";
                    }
                    return taskType;
                }

                public void setTaskType(String taskType) {
                    this.taskType = taskType;
                }

                public String getVideoCoverImg() {
                    if (TextUtils.isEmpty(videoCoverImg)) {
                        return "";
                    }
                    return videoCoverImg;
                }

                public void setVideoCoverImg(String videoCoverImg) {
                    this.videoCoverImg = videoCoverImg;
                }

                /**
                 * Chapter entry for ItemListBean. Its isStatus field is declared ahead of the
                 * other fields, which has no effect on how the accessors read them.
                 */
                public static class ChapterListBean implements Serializable {
                    private String isStatus;

                    /**
                     * isStatus defaults to "0", matching TaskListBean.ChapterListBean, so both
                     * chapter types report a missing status the same way.
                     */
                    public String getIsStatus() {
                        if (TextUtils.isEmpty(isStatus)) {
                            return "0";
                        }
                        return isStatus;
                    }

                    public void setIsStatus(String isStatus) {
                        this.isStatus = isStatus;
                    }
                    private String chapterId;
                    private String chapterIndex;
                    private String chapterName;
                    private String config_id;

                    private String learnRecordId;

                    public String getLearnRecordId() {
                        return learnRecordId;
                    }

                    public void setLearnRecordId(String learnRecordId) {
                        this.learnRecordId = learnRecordId;
                    }
                    public String getChapterId() {
                        return chapterId;
                    }

                    public void setChapterId(String chapterId) {
                        this.chapterId = chapterId;
                    }

                    /**
                     * For null or "" the result is "0"; a stored "3" is returned as "3", with no
                     * range or numeric check applied.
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

                    public String getChapterName() {
                        return chapterName;
                    }

                    public void setChapterName(String chapterName) {
                        this.chapterName = chapterName;
                    }

                    /**
                     * Raw accessor: config_id may be null, and nothing here checks or reformats
                     * it.
                     */
                    public String getConfig_id() {
                        return config_id;
                    }

                    public void setConfig_id(String config_id) {
                        this.config_id = config_id;
                    }
                }
            }
        }
    }
}
