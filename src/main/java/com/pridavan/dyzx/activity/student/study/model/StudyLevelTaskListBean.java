/*
 * Holds a nested data tree that other code reads. The outer bean wraps one DataBean, which carries
 * a required-answer flag and a list of LevelListBean entries. Each level entry carries its own
 * scalar fields, an optional SelectedMediaBean, a list of TaskListBean entries and a list of
 * ChapterListBean entries, and each task entry carries its own chapter list. Every member is a
 * plain field behind a get/set pair, and no method needs another to be called first. Some String
 * getters turn null, and for a few also empty, values into "0" or "" so callers can compare
 * without null checks. Every type implements Serializable, so the whole tree can be serialized as
 * one object.
 */
package com.pridavan.dyzx.activity.student.study.model;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer type adds only the data member to whatever BaseBean holds. Under Java serialization, a
 * superclass that is not itself Serializable has its fields left out and must offer an accessible
 * no-argument constructor, which runs when an instance is read back. Whether BaseBean's state
 * travels with an instance therefore depends on BaseBean's own declaration.
 */
public class StudyLevelTaskListBean extends BaseBean implements Serializable {

    /**
     * Stays null until setData is called or the field is filled some other way. A chain such as
     * getData().getLevelList() therefore needs a null check at each step before the list can be
     * read.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through the returned
     * object are seen by every holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null, which returns the bean to its unfilled state. The argument is neither
     * validated nor copied, so later changes to the passed object show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the outer bean: one flag plus the ordered list of level entries. The two members
     * are independent; the flag is not derived from the list, and setting one leaves the other
     * unchanged.
     */
    public static class DataBean implements Serializable {

        /**
         * A primitive boolean, so it reads false when never set, and a missing value cannot be
         * told apart from an explicit false.
         */
        private boolean isAnswerRequired;
        /**
         * Declared as the List interface. Java serialization of this DataBean succeeds only if the
         * runtime list implementation and every element in it are Serializable; the element types
         * here all are.
         */
        private List<LevelListBean> levelList;

        /**
         * Under the JavaBeans naming rules, the boolean getter isIsAnswerRequired and the setter
         * setIsAnswerRequired both map to a property called isAnswerRequired. That matches the
         * field name, so code that resolves properties by accessor and code that reads fields
         * directly use the same key.
         */
        public boolean isIsAnswerRequired() {
            return isAnswerRequired;
        }

        public void setIsAnswerRequired(boolean isAnswerRequired) {
            this.isAnswerRequired = isAnswerRequired;
        }

        /**
         * Returns the live list reference, so adding, removing or reordering through it changes
         * this DataBean's content. Null comes back when no list was stored, so callers must check
         * before iterating.
         */
        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        public void setLevelList(List<LevelListBean> levelList) {
            this.levelList = levelList;
        }

        /**
         * One entry of levelList. It repeats most of TaskListBean's fields and adds level-only
         * ones such as levelIndex, totalTasksInLevel, isLatestUnlocked and selectedMedia. A few
         * shared names differ in type between the two classes: retestGroupIdsNum, taskDays and
         * todayIsPunch are Strings here and ints there. Values therefore cannot be copied field
         * for field without conversion.
         */
        public static class LevelListBean implements Serializable {
            /**
             * Backs two accessor pairs, isIsLatestUnlocked/setIsLatestUnlocked and
             * isLatestUnlocked/setLatestUnlocked. Writing through either pair changes what both
             * getters return. Reads false when never set.
             */
            private boolean isLatestUnlocked;
            private int agreeNum;
            private String appId;
            private String baikeManageId;
            private String baikeManageUrl;
            /**
             * Typed with the chapter class nested in TaskListBean, so level entries and task
             * entries share one chapter shape and its "0" getter defaults. A change to
             * ChapterListBean affects both lists.
             */
            private List<TaskListBean.ChapterListBean> chapterList;
            private String chapterNum;
            private String childConfigIds;
            /**
             * Primitive int fields such as this one read 0 when never set, so 0 stands both for an
             * explicit zero and for an absent value.
             */
            private int closeLevelPrefix;
            private int completedNum;
            private String configId;
            private String courseId;
            private String courseIsFinish;
            private String courseName;
            private String courseScheduleId;
            private String courseType;
            private String createTime;
            /**
             * Separate from courseType. Each has its own accessor pair, and setting one never
             * touches the other.
             */
            private String curseType;
            private String detailAdvanceReportStatus;
            private String doctorHomeConfigId;
            private String evaluatePackageId;
            private String evaluateReportUrl;
            private String evaluationAgeType;
            private String evaluationCount;
            private String evaluationListId;
            private String evaluationListRecordId;
            private String evaluationName;
            private String evaluationQuestionOptionIds;
            private String executeWay;
            private String expectEffect;
            private String fileName;
            /**
             * Declared as Object, so the stored value may be of any type, and callers must test
             * its runtime type before using it. Java serialization of the enclosing tree throws
             * NotSerializableException if the value held here is not itself Serializable.
             */
            private Object fileSize;
            private int fileType;
            private String fileUrl;
            private String finishNumber;
            private String finishTime;
            private String formUrl;
            private String hasChildMatchAgeLimit;
            private String hasRealChild;
            private int indexNo;
            private String indexNoName;
            private int isAgree;
            private String isCompleteEva;
            private String isCompleteEvaluation;
            private String isCurrentTask;
            private int isExclusiveTodo;
            private String isFinish;

            private String isNeedAddChild;
            private String isNeedAddChildConfig;
            private String isPunch;
            /**
             * Held as an int, while most other is-prefixed members of this class are Strings.
             * Compare it numerically, not with string equality; it reads 0 when never set.
             */
            private int isUnlock;
            private String isVirtualTask;
            private String lastPlayPosition;
            private String levelId;
            private int levelIndex;
            private String levelIndexNoName;
            private String levelName;
            private String originalFileName;
            private String packageResultId;
            private String parentId;
            private String personExplainId;
            /**
             * A String here but an int in TaskListBean. Moving a value between the two needs
             * parsing in one direction and formatting in the other.
             */
            private String retestGroupIdsNum;
            private String richTextContent;
            private String scheduleNum;
            private int sectionIndex;
            /**
             * May be null. Its fields repeat media fields this level entry also holds directly,
             * such as fileUrl, videoUrl and videoId, but the two sets are separate storage.
             * Setting one never updates the other, so the values can differ.
             */
            private SelectedMediaBean selectedMedia;
            private String sendType;
            private String sortNo;
            private String storageFileType;
            private String studyExecutionPlanId;
            private int taskAgreeNum;
            /**
             * A String here but an int in TaskListBean. The getter below applies no default, so
             * null is returned as is.
             */
            private String taskDays;
            private String taskFileUrl;
            private String taskFinishNumber;
            private String taskId;
            private int taskIndexInLevel;
            private int taskIsAgree;
            private String taskLabel;
            private String taskLabelType;
            /**
             * Task entries for this level, in the order they were stored. Nothing here ties the
             * list's size to totalTasksInLevel or completedNum.
             */
            private List<TaskListBean> taskList;
            private String taskName;
            private int taskType;
            private String taskTypeName;
            private String taskVideoCoverImg;
            private String taskVideoId;
            private String taskVideoTimeLength;
            private String taskVideoUrl;
            private String title;
            /**
             * A String here, with a getter that turns null or empty into "0". TaskListBean holds
             * the same name as an int, which reads 0 when never set.
             */
            private String todayIsPunch;
            private int totalTasksInLevel;
            private int type;
            private String unlockTime;
            private String videoCoverImg;
            private String videoId;
            private String videoName;
            private String videoPlayUrl;
            private String videoStorageUrl;
            private String videoTimeLength;
            private String videoUrl;

            /**
             * JavaBeans introspection derives the property name isLatestUnlocked from this getter
             * and from setIsLatestUnlocked below, matching the field name.
             */
            public boolean isIsLatestUnlocked() {
                return isLatestUnlocked;
            }

            public void setIsLatestUnlocked(boolean latestUnlocked) {
                isLatestUnlocked = latestUnlocked;
            }

            /**
             * This pair, isLatestUnlocked/setLatestUnlocked, yields a second property,
             * latestUnlocked, over the same field. A tool that lists bean properties reports both
             * names for one value.
             */
            public boolean isLatestUnlocked() {
                return isLatestUnlocked;
            }

            /**
             * Writes the same field as setIsLatestUnlocked. Whichever of the two setters runs last
             * decides what both getters return.
             */
            public void setLatestUnlocked(boolean latestUnlocked) {
                isLatestUnlocked = latestUnlocked;
            }

            public int getAgreeNum() {
                return agreeNum;
            }

            public void setAgreeNum(int agreeNum) {
                this.agreeNum = agreeNum;
            }

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getBaikeManageId() {
                return baikeManageId;
            }

            public void setBaikeManageId(String baikeManageId) {
                this.baikeManageId = baikeManageId;
            }

            public String getBaikeManageUrl() {
                return baikeManageUrl;
            }

            public void setBaikeManageUrl(String baikeManageUrl) {
                this.baikeManageUrl = baikeManageUrl;
            }

            /**
             * Returns the stored list itself, or null when absent. Its elements are
             * TaskListBean.ChapterListBean, so the "0" defaults of getChapterIndex and getIsStatus
             * apply to them too.
             */
            public List<TaskListBean.ChapterListBean> getChapterList() {
                return chapterList;
            }

            public void setChapterList(List<TaskListBean.ChapterListBean> chapterList) {
                this.chapterList = chapterList;
            }

            public String getChapterNum() {
                return chapterNum;
            }

            public void setChapterNum(String chapterNum) {
                this.chapterNum = chapterNum;
            }

            public String getChildConfigIds() {
                return childConfigIds;
            }

            public void setChildConfigIds(String childConfigIds) {
                this.childConfigIds = childConfigIds;
            }

            public int getCloseLevelPrefix() {
                return closeLevelPrefix;
            }

            public void setCloseLevelPrefix(int closeLevelPrefix) {
                this.closeLevelPrefix = closeLevelPrefix;
            }

            /**
             * Returns the stored count as given. It is not computed from taskList or chapterList,
             * so it can disagree with those lists if only one side is updated.
             */
            public int getCompletedNum() {
                return completedNum;
            }

            public void setCompletedNum(int completedNum) {
                this.completedNum = completedNum;
            }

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

            public String getCourseIsFinish() {
                return courseIsFinish;
            }

            public void setCourseIsFinish(String courseIsFinish) {
                this.courseIsFinish = courseIsFinish;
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
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCurseType() {
                return curseType;
            }

            public void setCurseType(String curseType) {
                this.curseType = curseType;
            }

            /**
             * TextUtils.isEmpty is true for null and for a zero-length string, so both come back
             * as "0". Any other value, even whitespace, is returned unchanged. For example, stored
             * null gives "0", stored "" gives "0" and stored "2" gives "2".
             */
            public String getDetailAdvanceReportStatus() {
                if (TextUtils.isEmpty(detailAdvanceReportStatus)) {
                    return "0";
                }
                return detailAdvanceReportStatus;
            }

            /**
             * Stores the raw value as given. Because the getter rewrites null and "" to "0",
             * storing either looks the same as storing "0" to anyone reading through the getter.
             */
            public void setDetailAdvanceReportStatus(String detailAdvanceReportStatus) {
                this.detailAdvanceReportStatus = detailAdvanceReportStatus;
            }

            public String getDoctorHomeConfigId() {
                return doctorHomeConfigId;
            }

            public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                this.doctorHomeConfigId = doctorHomeConfigId;
            }

            public String getEvaluatePackageId() {
                return evaluatePackageId;
            }

            public void setEvaluatePackageId(String evaluatePackageId) {
                this.evaluatePackageId = evaluatePackageId;
            }

            public String getEvaluateReportUrl() {
                return evaluateReportUrl;
            }

            public void setEvaluateReportUrl(String evaluateReportUrl) {
                this.evaluateReportUrl = evaluateReportUrl;
            }

            /**
             * Returns "" in place of null. An empty stored string already equals "", so the check
             * changes only the null case: stored null gives "", stored "" gives "" and stored "a"
             * gives "a".
             */
            public String getEvaluationAgeType() {
                if (TextUtils.isEmpty(evaluationAgeType)) {
                    return "";
                }
                return evaluationAgeType;
            }

            public void setEvaluationAgeType(String evaluationAgeType) {
                this.evaluationAgeType = evaluationAgeType;
            }

            public String getEvaluationCount() {
                return evaluationCount;
            }

            public void setEvaluationCount(String evaluationCount) {
                this.evaluationCount = evaluationCount;
            }

            public String getEvaluationListId() {
                return evaluationListId;
            }

            public void setEvaluationListId(String evaluationListId) {
                this.evaluationListId = evaluationListId;
            }

            public String getEvaluationListRecordId() {
                return evaluationListRecordId;
            }

            public void setEvaluationListRecordId(String evaluationListRecordId) {
                this.evaluationListRecordId = evaluationListRecordId;
            }

            public String getEvaluationName() {
                return evaluationName;
            }

            public void setEvaluationName(String evaluationName) {
                this.evaluationName = evaluationName;
            }

            public String getEvaluationQuestionOptionIds() {
                return evaluationQuestionOptionIds;
            }

            public void setEvaluationQuestionOptionIds(String evaluationQuestionOptionIds) {
                this.evaluationQuestionOptionIds = evaluationQuestionOptionIds;
            }

            public String getExecuteWay() {
                return executeWay;
            }

            public void setExecuteWay(String executeWay) {
                this.executeWay = executeWay;
            }

            public String getExpectEffect() {
                return expectEffect;
            }

            public void setExpectEffect(String expectEffect) {
                this.expectEffect = expectEffect;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            /**
             * Hands back the value as Object, so callers must cast. Its runtime type depends
             * entirely on what was stored, and the result is null when nothing was.
             */
            public Object getFileSize() {
                return fileSize;
            }

            public void setFileSize(Object fileSize) {
                this.fileSize = fileSize;
            }

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getFinishNumber() {
                return finishNumber;
            }

            public void setFinishNumber(String finishNumber) {
                this.finishNumber = finishNumber;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getFormUrl() {
                return formUrl;
            }

            public void setFormUrl(String formUrl) {
                this.formUrl = formUrl;
            }

            /**
             * Same pattern as getEvaluationAgeType. A null field becomes "", and any non-empty
             * value is returned unchanged.
             */
            public String getHasChildMatchAgeLimit() {
                if (TextUtils.isEmpty(hasChildMatchAgeLimit)) {
                    return "";
                }
                return hasChildMatchAgeLimit;
            }

            public void setHasChildMatchAgeLimit(String hasChildMatchAgeLimit) {
                this.hasChildMatchAgeLimit = hasChildMatchAgeLimit;
            }

            /**
             * Null or empty becomes "0", so a string comparison such as
             * "1".equals(getHasRealChild()) never sees null. Stored null gives "0", and stored "1"
             * gives "1".
             */
            public String getHasRealChild() {
                if (TextUtils.isEmpty(hasRealChild)) {
                    return "0";
                }
                return hasRealChild;
            }

            public void setHasRealChild(String hasRealChild) {
                this.hasRealChild = hasRealChild;
            }

            /**
             * indexNo and indexNoName are stored separately. Nothing here derives the name from
             * the number, so both must be set to stay in step.
             */
            public int getIndexNo() {
                return indexNo;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public String getIndexNoName() {
                return indexNoName;
            }

            public void setIndexNoName(String indexNoName) {
                this.indexNoName = indexNoName;
            }

            public int getIsAgree() {
                return isAgree;
            }

            public void setIsAgree(int isAgree) {
                this.isAgree = isAgree;
            }

            /**
             * isCompleteEva and isCompleteEvaluation are two separate fields with no link between
             * them. Neither getter applies a default, so either may return null.
             */
            public String getIsCompleteEva() {
                return isCompleteEva;
            }

            public void setIsCompleteEva(String isCompleteEva) {
                this.isCompleteEva = isCompleteEva;
            }

            public String getIsCompleteEvaluation() {
                return isCompleteEvaluation;
            }

            public void setIsCompleteEvaluation(String isCompleteEvaluation) {
                this.isCompleteEvaluation = isCompleteEvaluation;
            }

            /**
             * Null or empty becomes "0" here, while TaskListBean.getIsCurrentTask returns its
             * field unchanged and may return null. Code that handles both entry types has to allow
             * for that difference.
             */
            public String getIsCurrentTask() {
                if (TextUtils.isEmpty(isCurrentTask)) {
                    return "0";
                }
                return isCurrentTask;
            }

            public void setIsCurrentTask(String isCurrentTask) {
                this.isCurrentTask = isCurrentTask;
            }

            public int getIsExclusiveTodo() {
                return isExclusiveTodo;
            }

            public void setIsExclusiveTodo(int isExclusiveTodo) {
                this.isExclusiveTodo = isExclusiveTodo;
            }

            /**
             * No default is applied, so null is returned as is. Its neighbours getIsNeedAddChild
             * and getIsPunch substitute "0" instead.
             */
            public String getIsFinish() {
                return isFinish;
            }

            public void setIsFinish(String isFinish) {
                this.isFinish = isFinish;
            }

            /**
             * Defaults to "0" for null or empty. The related getIsNeedAddChildConfig defaults to
             * "" instead, so the two cannot be checked with the same empty test.
             */
            public String getIsNeedAddChild() {
                if (TextUtils.isEmpty(isNeedAddChild)) {
                    return "0";
                }
                return isNeedAddChild;
            }

            public void setIsNeedAddChild(String isNeedAddChild) {
                this.isNeedAddChild = isNeedAddChild;
            }

            /**
             * Only a null stored value is changed, to ""; an empty string passes through as the
             * same "".
             */
            public String getIsNeedAddChildConfig() {
                if (TextUtils.isEmpty(isNeedAddChildConfig)) {
                    return "";
                }
                return isNeedAddChildConfig;
            }

            public void setIsNeedAddChildConfig(String isNeedAddChildConfig) {
                this.isNeedAddChildConfig = isNeedAddChildConfig;
            }

            /**
             * Null or empty becomes "0" here. TaskListBean.getIsPunch has no such default and can
             * return null.
             */
            public String getIsPunch() {
                if (TextUtils.isEmpty(isPunch)) {
                    return "0";
                }
                return isPunch;
            }

            public void setIsPunch(String isPunch) {
                this.isPunch = isPunch;
            }

            /**
             * Primitive int, 0 when never set. No String default logic applies, unlike the String
             * flags around it.
             */
            public int getIsUnlock() {
                return isUnlock;
            }

            public void setIsUnlock(int isUnlock) {
                this.isUnlock = isUnlock;
            }

            /**
             * Null or empty becomes "0". TaskListBean.getIsVirtualTask applies the same rule, so
             * both entry types agree on this one.
             */
            public String getIsVirtualTask() {
                if (TextUtils.isEmpty(isVirtualTask)) {
                    return "0";
                }
                return isVirtualTask;
            }

            public void setIsVirtualTask(String isVirtualTask) {
                this.isVirtualTask = isVirtualTask;
            }

            public String getLastPlayPosition() {
                return lastPlayPosition;
            }

            public void setLastPlayPosition(String lastPlayPosition) {
                this.lastPlayPosition = lastPlayPosition;
            }

            public String getLevelId() {
                return levelId;
            }

            public void setLevelId(String levelId) {
                this.levelId = levelId;
            }

            /**
             * Stored as given, 0 when never set. Nothing here ties it to the position of this
             * entry inside DataBean.levelList.
             */
            public int getLevelIndex() {
                return levelIndex;
            }

            public void setLevelIndex(int levelIndex) {
                this.levelIndex = levelIndex;
            }

            public String getLevelIndexNoName() {
                return levelIndexNoName;
            }

            public void setLevelIndexNoName(String levelIndexNoName) {
                this.levelIndexNoName = levelIndexNoName;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public String getOriginalFileName() {
                return originalFileName;
            }

            public void setOriginalFileName(String originalFileName) {
                this.originalFileName = originalFileName;
            }

            public String getPackageResultId() {
                return packageResultId;
            }

            public void setPackageResultId(String packageResultId) {
                this.packageResultId = packageResultId;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getPersonExplainId() {
                return personExplainId;
            }

            public void setPersonExplainId(String personExplainId) {
                this.personExplainId = personExplainId;
            }

            public String getRetestGroupIdsNum() {
                return retestGroupIdsNum;
            }

            public void setRetestGroupIdsNum(String retestGroupIdsNum) {
                this.retestGroupIdsNum = retestGroupIdsNum;
            }

            /**
             * A null stored value becomes "", so calling length() or another String method on the
             * result does not throw NullPointerException for a missing value.
             */
            public String getRichTextContent() {
                if (TextUtils.isEmpty(richTextContent)) {
                    return "";
                }
                return richTextContent;
            }

            public void setRichTextContent(String richTextContent) {
                this.richTextContent = richTextContent;
            }

            public String getScheduleNum() {
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public int getSectionIndex() {
                return sectionIndex;
            }

            public void setSectionIndex(int sectionIndex) {
                this.sectionIndex = sectionIndex;
            }

            /**
             * Returns the nested media object or null. Its fields are not merged with this entry's
             * own media fields, so callers choose which set to read.
             */
            public SelectedMediaBean getSelectedMedia() {
                return selectedMedia;
            }

            public void setSelectedMedia(SelectedMediaBean selectedMedia) {
                this.selectedMedia = selectedMedia;
            }

            public String getSendType() {
                return sendType;
            }

            public void setSendType(String sendType) {
                this.sendType = sendType;
            }

            public String getSortNo() {
                return sortNo;
            }

            public void setSortNo(String sortNo) {
                this.sortNo = sortNo;
            }

            public String getStorageFileType() {
                return storageFileType;
            }

            public void setStorageFileType(String storageFileType) {
                this.storageFileType = storageFileType;
            }

            public String getStudyExecutionPlanId() {
                return studyExecutionPlanId;
            }

            public void setStudyExecutionPlanId(String studyExecutionPlanId) {
                this.studyExecutionPlanId = studyExecutionPlanId;
            }

            public int getTaskAgreeNum() {
                return taskAgreeNum;
            }

            public void setTaskAgreeNum(int taskAgreeNum) {
                this.taskAgreeNum = taskAgreeNum;
            }

            public String getTaskDays() {
                return taskDays;
            }

            public void setTaskDays(String taskDays) {
                this.taskDays = taskDays;
            }

            public String getTaskFileUrl() {
                return taskFileUrl;
            }

            public void setTaskFileUrl(String taskFileUrl) {
                this.taskFileUrl = taskFileUrl;
            }

            public String getTaskFinishNumber() {
                return taskFinishNumber;
            }

            public void setTaskFinishNumber(String taskFinishNumber) {
                this.taskFinishNumber = taskFinishNumber;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            /**
             * Stored as given, 0 when never set. Nothing checks that it lies below
             * totalTasksInLevel or within taskList's bounds, so using it as a list index calls for
             * a range check.
             */
            public int getTaskIndexInLevel() {
                return taskIndexInLevel;
            }

            public void setTaskIndexInLevel(int taskIndexInLevel) {
                this.taskIndexInLevel = taskIndexInLevel;
            }

            public int getTaskIsAgree() {
                return taskIsAgree;
            }

            public void setTaskIsAgree(int taskIsAgree) {
                this.taskIsAgree = taskIsAgree;
            }

            public String getTaskLabel() {
                return taskLabel;
            }

            public void setTaskLabel(String taskLabel) {
                this.taskLabel = taskLabel;
            }

            public String getTaskLabelType() {
                return taskLabelType;
            }

            public void setTaskLabelType(String taskLabelType) {
                this.taskLabelType = taskLabelType;
            }

            /**
             * Returns the live list or null. Changes through the returned list alter this level
             * entry directly.
             */
            public List<TaskListBean> getTaskList() {
                return taskList;
            }

            public void setTaskList(List<TaskListBean> taskList) {
                this.taskList = taskList;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public String getTaskTypeName() {
                return taskTypeName;
            }

            public void setTaskTypeName(String taskTypeName) {
                this.taskTypeName = taskTypeName;
            }

            public String getTaskVideoCoverImg() {
                return taskVideoCoverImg;
            }

            public void setTaskVideoCoverImg(String taskVideoCoverImg) {
                this.taskVideoCoverImg = taskVideoCoverImg;
            }

            public String getTaskVideoId() {
                return taskVideoId;
            }

            public void setTaskVideoId(String taskVideoId) {
                this.taskVideoId = taskVideoId;
            }

            public String getTaskVideoTimeLength() {
                return taskVideoTimeLength;
            }

            public void setTaskVideoTimeLength(String taskVideoTimeLength) {
                this.taskVideoTimeLength = taskVideoTimeLength;
            }

            public String getTaskVideoUrl() {
                return taskVideoUrl;
            }

            public void setTaskVideoUrl(String taskVideoUrl) {
                this.taskVideoUrl = taskVideoUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Null or empty becomes "0". For example, stored "" gives "0" and stored "1" gives
             * "1".
             */
            public String getTodayIsPunch() {
                if (TextUtils.isEmpty(todayIsPunch)) {
                    return "0";
                }
                return todayIsPunch;
            }

            public void setTodayIsPunch(String todayIsPunch) {
                this.todayIsPunch = todayIsPunch;
            }

            /**
             * Stored as given and never recomputed. taskList.size() can differ from it if only one
             * of them is set.
             */
            public int getTotalTasksInLevel() {
                return totalTasksInLevel;
            }

            public void setTotalTasksInLevel(int totalTasksInLevel) {
                this.totalTasksInLevel = totalTasksInLevel;
            }

            /**
             * A primitive int, 0 when never set. type and taskType are distinct fields with
             * separate accessors.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUnlockTime() {
                return unlockTime;
            }

            public void setUnlockTime(String unlockTime) {
                this.unlockTime = unlockTime;
            }

            public String getVideoCoverImg() {
                return videoCoverImg;
            }

            public void setVideoCoverImg(String videoCoverImg) {
                this.videoCoverImg = videoCoverImg;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVideoPlayUrl() {
                return videoPlayUrl;
            }

            public void setVideoPlayUrl(String videoPlayUrl) {
                this.videoPlayUrl = videoPlayUrl;
            }

            public String getVideoStorageUrl() {
                return videoStorageUrl;
            }

            public void setVideoStorageUrl(String videoStorageUrl) {
                this.videoStorageUrl = videoStorageUrl;
            }

            public String getVideoTimeLength() {
                return videoTimeLength;
            }

            public void setVideoTimeLength(String videoTimeLength) {
                this.videoTimeLength = videoTimeLength;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            /**
             * Media details nested in a level entry. It is a plain holder, and its values are
             * independent of the enclosing entry's fields with the same names.
             */
            public static class SelectedMediaBean implements Serializable {

                private int agreeNum;
                private String fileName;
                /**
                 * Declared as Object for the same reason as in the enclosing class: any type may
                 * be stored. Serializing the tree fails if the value here is not Serializable.
                 */
                private Object fileSize;
                private int fileType;
                private String fileUrl;
                /**
                 * Primitive int, 0 when never set. It is separate from both the enclosing entry's
                 * isAgree and its taskIsAgree.
                 */
                private int isAgree;
                private String originalFileName;
                private String storageFileType;
                private String videoCoverImg;
                private String videoId;
                private String videoName;
                private String videoPlayUrl;
                private String videoStorageUrl;
                private String videoTimeLength;
                private String videoUrl;

                public int getAgreeNum() {
                    return agreeNum;
                }

                public void setAgreeNum(int agreeNum) {
                    this.agreeNum = agreeNum;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public Object getFileSize() {
                    return fileSize;
                }

                public void setFileSize(Object fileSize) {
                    this.fileSize = fileSize;
                }

                public int getFileType() {
                    return fileType;
                }

                public void setFileType(int fileType) {
                    this.fileType = fileType;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public int getIsAgree() {
                    return isAgree;
                }

                public void setIsAgree(int isAgree) {
                    this.isAgree = isAgree;
                }

                public String getOriginalFileName() {
                    return originalFileName;
                }

                public void setOriginalFileName(String originalFileName) {
                    this.originalFileName = originalFileName;
                }

                public String getStorageFileType() {
                    return storageFileType;
                }

                public void setStorageFileType(String storageFileType) {
                    this.storageFileType = storageFileType;
                }

                public String getVideoCoverImg() {
                    return videoCoverImg;
                }

                public void setVideoCoverImg(String videoCoverImg) {
                    this.videoCoverImg = videoCoverImg;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }

                public String getVideoName() {
                    return videoName;
                }

                public void setVideoName(String videoName) {
                    this.videoName = videoName;
                }

                public String getVideoPlayUrl() {
                    return videoPlayUrl;
                }

                public void setVideoPlayUrl(String videoPlayUrl) {
                    this.videoPlayUrl = videoPlayUrl;
                }

                public String getVideoStorageUrl() {
                    return videoStorageUrl;
                }

                public void setVideoStorageUrl(String videoStorageUrl) {
                    this.videoStorageUrl = videoStorageUrl;
                }

                public String getVideoTimeLength() {
                    return videoTimeLength;
                }

                public void setVideoTimeLength(String videoTimeLength) {
                    this.videoTimeLength = videoTimeLength;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }

            /**
             * One entry of a level's taskList. Compared with LevelListBean, it adds id and drops
             * the level-only fields. Some getters that default there return the raw field here:
             * getIsCurrentTask and getIsPunch return null when the field is null.
             */
            public static class TaskListBean implements Serializable {

                private int agreeNum;
                private String appId;
                private String baikeManageId;
                private String baikeManageUrl;
                /**
                 * Each task entry holds its own chapter list, separate from the enclosing level's
                 * chapterList. The two lists share only the element type.
                 */
                private List<ChapterListBean> chapterList;
                private String chapterNum;
                private String childConfigIds;
                private int completedNum;
                private String configId;
                private String courseId;
                private String courseIsFinish;
                private String courseName;
                private String courseScheduleId;
                private String courseType;
                private String createTime;
                private String detailAdvanceReportStatus;
                private String doctorHomeConfigId;
                private String evaluatePackageId;
                private String evaluateReportUrl;
                private String evaluationAgeType;
                private String evaluationCount;
                private String evaluationListId;
                private String evaluationListRecordId;
                private String evaluationName;
                private String evaluationQuestionOptionIds;
                private String executeWay;
                private String expectEffect;
                private String fileUrl;
                private String finishNumber;
                private String finishTime;
                private String formUrl;
                private String hasChildMatchAgeLimit;
                private String hasRealChild;
                /**
                 * Only this class has an id field. LevelListBean identifies entries through fields
                 * such as levelId and taskId instead.
                 */
                private String id;
                private int indexNo;
                private int isAgree;
                private String isCompleteEva;
                private String isCompleteEvaluation;
                private String isCurrentTask;
                private String isFinish;
                private String isNeedAddChild;
                private String isNeedAddChildConfig;
                private String isPunch;
                private String isVirtualTask;
                private String lastPlayPosition;
                private String packageResultId;
                private String parentId;
                private String personExplainId;
                /**
                 * An int here, 0 when never set, while LevelListBean stores the same name as a
                 * String.
                 */
                private int retestGroupIdsNum;
                private String richTextContent;
                private String scheduleNum;
                private String sendType;
                private String sortNo;
                private String studyExecutionPlanId;
                /**
                 * An int here, while LevelListBean stores taskDays as a String with no default. A
                 * missing value reads 0 here but null there.
                 */
                private int taskDays;
                private String taskLabel;
                private String taskLabelType;
                private String taskName;
                private int taskType;
                private String taskTypeName;
                /**
                 * An int here, 0 when never set. LevelListBean's String version returns "0" for
                 * null or empty, so both read as zero when absent but in different types.
                 */
                private int todayIsPunch;
                private String videoCoverImg;
                private String videoId;
                private String videoTimeLength;
                private String videoUrl;

                public int getAgreeNum() {
                    return agreeNum;
                }

                public void setAgreeNum(int agreeNum) {
                    this.agreeNum = agreeNum;
                }

                public String getAppId() {
                    return appId;
                }

                public void setAppId(String appId) {
                    this.appId = appId;
                }

                public String getBaikeManageId() {
                    return baikeManageId;
                }

                public void setBaikeManageId(String baikeManageId) {
                    this.baikeManageId = baikeManageId;
                }

                public String getBaikeManageUrl() {
                    return baikeManageUrl;
                }

                public void setBaikeManageUrl(String baikeManageUrl) {
                    this.baikeManageUrl = baikeManageUrl;
                }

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

                public String getChildConfigIds() {
                    return childConfigIds;
                }

                public void setChildConfigIds(String childConfigIds) {
                    this.childConfigIds = childConfigIds;
                }

                public int getCompletedNum() {
                    return completedNum;
                }

                public void setCompletedNum(int completedNum) {
                    this.completedNum = completedNum;
                }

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

                public String getCourseIsFinish() {
                    return courseIsFinish;
                }

                public void setCourseIsFinish(String courseIsFinish) {
                    this.courseIsFinish = courseIsFinish;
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
                    return courseType;
                }

                public void setCourseType(String courseType) {
                    this.courseType = courseType;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Same rule as in LevelListBean: null or empty gives "0", and anything else passes
                 * through unchanged.
                 */
                public String getDetailAdvanceReportStatus() {
                    if (TextUtils.isEmpty(detailAdvanceReportStatus)) {
                        return "0";
                    }
                    return detailAdvanceReportStatus;
                }

                public void setDetailAdvanceReportStatus(String detailAdvanceReportStatus) {
                    this.detailAdvanceReportStatus = detailAdvanceReportStatus;
                }

                public String getDoctorHomeConfigId() {
                    return doctorHomeConfigId;
                }

                public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                    this.doctorHomeConfigId = doctorHomeConfigId;
                }

                public String getEvaluatePackageId() {
                    return evaluatePackageId;
                }

                public void setEvaluatePackageId(String evaluatePackageId) {
                    this.evaluatePackageId = evaluatePackageId;
                }

                public String getEvaluateReportUrl() {
                    return evaluateReportUrl;
                }

                public void setEvaluateReportUrl(String evaluateReportUrl) {
                    this.evaluateReportUrl = evaluateReportUrl;
                }

                /**
                 * A null field becomes ""; a non-empty value is returned unchanged.
                 */
                public String getEvaluationAgeType() {
                    if (TextUtils.isEmpty(evaluationAgeType)) {
                        return "";
                    }
                    return evaluationAgeType;
                }

                public void setEvaluationAgeType(String evaluationAgeType) {
                    this.evaluationAgeType = evaluationAgeType;
                }

                public String getEvaluationCount() {
                    return evaluationCount;
                }

                public void setEvaluationCount(String evaluationCount) {
                    this.evaluationCount = evaluationCount;
                }

                public String getEvaluationListId() {
                    return evaluationListId;
                }

                public void setEvaluationListId(String evaluationListId) {
                    this.evaluationListId = evaluationListId;
                }

                public String getEvaluationListRecordId() {
                    return evaluationListRecordId;
                }

                public void setEvaluationListRecordId(String evaluationListRecordId) {
                    this.evaluationListRecordId = evaluationListRecordId;
                }

                public String getEvaluationName() {
                    return evaluationName;
                }

                public void setEvaluationName(String evaluationName) {
                    this.evaluationName = evaluationName;
                }

                public String getEvaluationQuestionOptionIds() {
                    return evaluationQuestionOptionIds;
                }

                public void setEvaluationQuestionOptionIds(String evaluationQuestionOptionIds) {
                    this.evaluationQuestionOptionIds = evaluationQuestionOptionIds;
                }

                public String getExecuteWay() {
                    return executeWay;
                }

                public void setExecuteWay(String executeWay) {
                    this.executeWay = executeWay;
                }

                public String getExpectEffect() {
                    return expectEffect;
                }

                public void setExpectEffect(String expectEffect) {
                    this.expectEffect = expectEffect;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public String getFinishNumber() {
                    return finishNumber;
                }

                public void setFinishNumber(String finishNumber) {
                    this.finishNumber = finishNumber;
                }

                public String getFinishTime() {
                    return finishTime;
                }

                public void setFinishTime(String finishTime) {
                    this.finishTime = finishTime;
                }

                public String getFormUrl() {
                    return formUrl;
                }

                public void setFormUrl(String formUrl) {
                    this.formUrl = formUrl;
                }

                public String getHasChildMatchAgeLimit() {
                    if (TextUtils.isEmpty(hasChildMatchAgeLimit)) {
                        return "";
                    }
                    return hasChildMatchAgeLimit;
                }

                public void setHasChildMatchAgeLimit(String hasChildMatchAgeLimit) {
                    this.hasChildMatchAgeLimit = hasChildMatchAgeLimit;
                }

                /**
                 * Null or empty becomes "0", matching the level entry's getter of the same name.
                 */
                public String getHasRealChild() {
                    if (TextUtils.isEmpty(hasRealChild)) {
                        return "0";
                    }
                    return hasRealChild;
                }

                public void setHasRealChild(String hasRealChild) {
                    this.hasRealChild = hasRealChild;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getIndexNo() {
                    return indexNo;
                }

                public void setIndexNo(int indexNo) {
                    this.indexNo = indexNo;
                }

                public int getIsAgree() {
                    return isAgree;
                }

                public void setIsAgree(int isAgree) {
                    this.isAgree = isAgree;
                }

                public String getIsCompleteEva() {
                    return isCompleteEva;
                }

                public void setIsCompleteEva(String isCompleteEva) {
                    this.isCompleteEva = isCompleteEva;
                }

                public String getIsCompleteEvaluation() {
                    return isCompleteEvaluation;
                }

                public void setIsCompleteEvaluation(String isCompleteEvaluation) {
                    this.isCompleteEvaluation = isCompleteEvaluation;
                }

                /**
                 * Returns the field unchanged, so null is possible. LevelListBean's version
                 * substitutes "0".
                 */
                public String getIsCurrentTask() {
                    return isCurrentTask;
                }

                public void setIsCurrentTask(String isCurrentTask) {
                    this.isCurrentTask = isCurrentTask;
                }

                public String getIsFinish() {
                    return isFinish;
                }

                public void setIsFinish(String isFinish) {
                    this.isFinish = isFinish;
                }

                public String getIsNeedAddChild() {
                    // Null or empty gives "0", while getIsNeedAddChildConfig below gives "" for
                    // null. The two defaults differ.
                    if (TextUtils.isEmpty(isNeedAddChild)) {
                        return "0";
                    }
                    return isNeedAddChild;
                }

                public void setIsNeedAddChild(String isNeedAddChild) {
                    this.isNeedAddChild = isNeedAddChild;
                }

                public String getIsNeedAddChildConfig() {
                    if (TextUtils.isEmpty(isNeedAddChildConfig)) {
                        return "";
                    }
                    return isNeedAddChildConfig;
                }

                public void setIsNeedAddChildConfig(String isNeedAddChildConfig) {
                    this.isNeedAddChildConfig = isNeedAddChildConfig;
                }

                /**
                 * Returns the raw field, null when absent. Compare with a constant on the left,
                 * such as "1".equals(getIsPunch()), to avoid a NullPointerException.
                 */
                public String getIsPunch() {
                    return isPunch;
                }

                public void setIsPunch(String isPunch) {
                    this.isPunch = isPunch;
                }

                /**
                 * Null or empty gives "0", so the result is never null.
                 */
                public String getIsVirtualTask() {
                    if (TextUtils.isEmpty(isVirtualTask)) {
                        return "0";
                    }
                    return isVirtualTask;
                }

                public void setIsVirtualTask(String isVirtualTask) {
                    this.isVirtualTask = isVirtualTask;
                }

                public String getLastPlayPosition() {
                    return lastPlayPosition;
                }

                public void setLastPlayPosition(String lastPlayPosition) {
                    this.lastPlayPosition = lastPlayPosition;
                }

                public String getPackageResultId() {
                    return packageResultId;
                }

                public void setPackageResultId(String packageResultId) {
                    this.packageResultId = packageResultId;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public String getPersonExplainId() {
                    return personExplainId;
                }

                public void setPersonExplainId(String personExplainId) {
                    this.personExplainId = personExplainId;
                }

                /**
                 * Returns the primitive value, 0 when never set. There is no null case to handle,
                 * unlike the String version in LevelListBean.
                 */
                public int getRetestGroupIdsNum() {
                    return retestGroupIdsNum;
                }

                public void setRetestGroupIdsNum(int retestGroupIdsNum) {
                    this.retestGroupIdsNum = retestGroupIdsNum;
                }

                /**
                 * A null field becomes "", so String methods on the result do not throw
                 * NullPointerException for a missing value.
                 */
                public String getRichTextContent() {
                    if (TextUtils.isEmpty(richTextContent)) {
                        return "";
                    }
                    return richTextContent;
                }

                public void setRichTextContent(String richTextContent) {
                    this.richTextContent = richTextContent;
                }

                public String getScheduleNum() {
                    return scheduleNum;
                }

                public void setScheduleNum(String scheduleNum) {
                    this.scheduleNum = scheduleNum;
                }

                public String getSendType() {
                    return sendType;
                }

                public void setSendType(String sendType) {
                    this.sendType = sendType;
                }

                public String getSortNo() {
                    return sortNo;
                }

                public void setSortNo(String sortNo) {
                    this.sortNo = sortNo;
                }

                public String getStudyExecutionPlanId() {
                    return studyExecutionPlanId;
                }

                public void setStudyExecutionPlanId(String studyExecutionPlanId) {
                    this.studyExecutionPlanId = studyExecutionPlanId;
                }

                /**
                 * Returns an int, 0 when never set. Code that also reads LevelListBean.getTaskDays
                 * has to convert between int and String.
                 */
                public int getTaskDays() {
                    return taskDays;
                }

                public void setTaskDays(int taskDays) {
                    this.taskDays = taskDays;
                }

                public String getTaskLabel() {
                    return taskLabel;
                }

                public void setTaskLabel(String taskLabel) {
                    this.taskLabel = taskLabel;
                }

                public String getTaskLabelType() {
                    return taskLabelType;
                }

                public void setTaskLabelType(String taskLabelType) {
                    this.taskLabelType = taskLabelType;
                }

                public String getTaskName() {
                    return taskName;
                }

                public void setTaskName(String taskName) {
                    this.taskName = taskName;
                }

                public int getTaskType() {
                    return taskType;
                }

                public void setTaskType(int taskType) {
                    this.taskType = taskType;
                }

                public String getTaskTypeName() {
                    return taskTypeName;
                }

                public void setTaskTypeName(String taskTypeName) {
                    this.taskTypeName = taskTypeName;
                }

                /**
                 * Primitive int, so a missing value reads 0 directly without any TextUtils check.
                 */
                public int getTodayIsPunch() {
                    return todayIsPunch;
                }

                public void setTodayIsPunch(int todayIsPunch) {
                    this.todayIsPunch = todayIsPunch;
                }

                public String getVideoCoverImg() {
                    return videoCoverImg;
                }

                public void setVideoCoverImg(String videoCoverImg) {
                    this.videoCoverImg = videoCoverImg;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }

                public String getVideoTimeLength() {
                    return videoTimeLength;
                }

                public void setVideoTimeLength(String videoTimeLength) {
                    this.videoTimeLength = videoTimeLength;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                /**
                 * One chapter entry, used by both LevelListBean.chapterList and
                 * TaskListBean.chapterList. Two of its getters substitute "0" for null or empty
                 * values.
                 */
                public static  class ChapterListBean implements Serializable {

                    /**
                     * Stored and returned as given; no default is applied, so it may be null.
                     */
                    private String chapterId;
                    private String chapterIndex;
                    private String chapterName;
                    private String configId;
                    private String isStatus;
                    private String learnRecordId;

                    public String getChapterId() {
                        return chapterId;
                    }

                    public void setChapterId(String chapterId) {
                        this.chapterId = chapterId;
                    }

                    /**
                     * Null or empty becomes "0". Integer.parseInt on the result therefore never
                     * receives null: stored null gives "0", which parses to 0. A non-numeric
                     * stored value is still returned unchanged.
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

                    public String getConfigId() {
                        return configId;
                    }

                    public void setConfigId(String configId) {
                        this.configId = configId;
                    }

                    /**
                     * Null or empty gives "0", so "1".equals(getIsStatus()) and similar checks
                     * never meet null. Stored "2" gives "2".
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

                    /**
                     * No default is applied, so the result may be null when no value was stored.
                     */
                    public String getLearnRecordId() {
                        return learnRecordId;
                    }

                    public void setLearnRecordId(String learnRecordId) {
                        this.learnRecordId = learnRecordId;
                    }
                }
            }
        }
    }
}
