/*
 * Holds a serializable tree for one learning plan. A data object carries plan-wide totals and a
 * list of levels. Each level carries task groups, each group carries task items, and each item may
 * carry chapters. Every class is a plain holder: setters store what they are given without checks,
 * and getters add no logic beyond defaults. Many getters turn a null or empty string into a
 * default, "0" for counts and some flags and "" for text and ids, while others return the stored
 * value as is, so callers must know which kind they read. Lists are stored and returned by
 * reference.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper whose own state is only the data payload. Every field in the tree is a String,
 * an int or a List, and every nested class implements Serializable, so the tree serializes as long
 * as the List instances put into it are serializable too.
 */
public class LearnTaskLevelBean extends BaseBean implements Serializable {

    /**
     * Stays null until setData is called; getData does not substitute an empty DataBean.
     */
    private DataBean data;

    /**
     * Returns the held reference itself, so changes made through the returned object show up in
     * this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plan-level summary. The counts are kept as strings rather than numbers, so any arithmetic on
     * them needs the caller to parse them first.
     */
    public static class DataBean implements Serializable {

        private String completedTaskCount;//String	是	已完成的任务总数
        private String isAnswerRequired;//String	是	是否答题
        private String planName;//String	是	计划名称
        private String studentName;//String	是	学习者名称
        private String totalLevelCount;//String	是	总关卡数
        private String totalTaskCount;//String	是	总任务数
        private String unlockedLevelCount;//String	是	已解锁关卡数
        private List<LevelListBean> levelList;

        /**
         * Null or empty becomes "0", so Integer.parseInt on the result gives 0 instead of
         * throwing; any other text, such as "12" or a non-numeric value, is returned unchanged.
         */
        public String getCompletedTaskCount() {
            if(TextUtils.isEmpty(completedTaskCount)){
                return "0";
            }
            return completedTaskCount;
        }

        /**
         * Falls back to "" rather than "0", so a missing value equals neither "0" nor "1" and a
         * caller must handle that third case.
         */
        public String getIsAnswerRequired() {
            if(TextUtils.isEmpty(isAnswerRequired)){
                return "";
            }
            return isAnswerRequired;
        }

        /**
         * Returns the stored list as is; it is null until setLevelList supplies one, so check for
         * null before iterating.
         */
        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        /**
         * Text fields fall back to "" so they can be shown or concatenated without null checks and
         * never produce the word "null".
         */
        public String getPlanName() {
            if(TextUtils.isEmpty(planName)){
                return "";
            }
            return planName;
        }

        public String getStudentName() {
            if(TextUtils.isEmpty(studentName)){
                return "";
            }
            return studentName;
        }

        /**
         * The count getters default each count on its own: with totalLevelCount "5" and
         * unlockedLevelCount null, they return "5" and "0". No getter compares one count with
         * another.
         */
        public String getTotalLevelCount() {
            if(TextUtils.isEmpty(totalLevelCount)){
                return "0";
            }
            return totalLevelCount;
        }

        /**
         * Independent of getCompletedTaskCount; neither value is derived from the level list.
         */
        public String getTotalTaskCount() {
            if(TextUtils.isEmpty(totalTaskCount)){
                return "0";
            }
            return totalTaskCount;
        }

        public String getUnlockedLevelCount() {
            if(TextUtils.isEmpty(unlockedLevelCount)){
                return "0";
            }
            return unlockedLevelCount;
        }

        /**
         * TextUtils.isEmpty only tests for null or zero length, so a value stored here as "  " is
         * not replaced by "0" and comes back from the getter as "  ".
         */
        public void setCompletedTaskCount(String completedTaskCount) {
            this.completedTaskCount = completedTaskCount;
        }

        public void setIsAnswerRequired(String isAnswerRequired) {
            this.isAnswerRequired = isAnswerRequired;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are visible through
         * getLevelList.
         */
        public void setLevelList(List<LevelListBean> levelList) {
            this.levelList = levelList;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setTotalLevelCount(String totalLevelCount) {
            this.totalLevelCount = totalLevelCount;
        }

        public void setTotalTaskCount(String totalTaskCount) {
            this.totalTaskCount = totalTaskCount;
        }

        public void setUnlockedLevelCount(String unlockedLevelCount) {
            this.unlockedLevelCount = unlockedLevelCount;
        }

        /**
         * One level of the plan. Its flags are strings, and its getters mostly map null or empty
         * to "".
         */
        public static class LevelListBean implements Serializable {
            private String indexNo;//序号
            private String indexNoName;//序号名称
            private String isLatestUnlocked;//是否最新开启;0-否，1-是
            private String isUnlock;//是否已开启;0-未开启，1-已开启
            private String levelId;//关卡主键id
            private String levelIndexNoName;
            private String levelName;//关卡名称
            private List<TaskGroupListBean> taskGroupList;

            private String unlockTime;//解锁时间

            /**
             * Returns the raw value, which may be null, while getIndexNoName for the same level
             * returns "" in that case.
             */
            public String getIndexNo() {
                return indexNo;
            }

            public String getIndexNoName() {
                if(TextUtils.isEmpty(indexNoName)){
                    return "";
                }
                return indexNoName;
            }

            public String getIsLatestUnlocked() {
                if(TextUtils.isEmpty(isLatestUnlocked)){
                    return "";
                }
                return isLatestUnlocked;
            }

            /**
             * A missing flag comes back as "", not "0": equals("1") and equals("0") are both false
             * for it, so "not unlocked" tests should compare against "1".
             */
            public String getIsUnlock() {
                if(TextUtils.isEmpty(isUnlock)){
                    return "";
                }
                return isUnlock;
            }

            /**
             * An absent id comes back as "", so using it as a map key or in a string gives ""
             * rather than null or "null".
             */
            public String getLevelId() {
                if(TextUtils.isEmpty(levelId)){
                    return "";
                }
                return levelId;
            }

            /**
             * Has no source comment; like the other name getters it defaults to "".
             */
            public String getLevelIndexNoName() {
                if(TextUtils.isEmpty(levelIndexNoName)){
                    return "";
                }
                return levelIndexNoName;
            }

            public String getLevelName() {
                if(TextUtils.isEmpty(levelName)){
                    return "";
                }
                return levelName;
            }

            /**
             * Null until setTaskGroupList is called; the groups are not derived from any other
             * field.
             */
            public List<TaskGroupListBean> getTaskGroupList() {
                return taskGroupList;
            }

            /**
             * Returned raw and possibly null; this class fixes no date format for it.
             */
            public String getUnlockTime() {
                return unlockTime;
            }

            /**
             * Setters in this class store the value with no validation. For example,
             * setIsUnlock("yes") is kept, and getIsUnlock then returns "yes".
             */
            public void setIndexNo(String indexNo) {
                this.indexNo = indexNo;
            }

            public void setIndexNoName(String indexNoName) {
                this.indexNoName = indexNoName;
            }

            public void setIsLatestUnlocked(String isLatestUnlocked) {
                this.isLatestUnlocked = isLatestUnlocked;
            }

            public void setIsUnlock(String isUnlock) {
                this.isUnlock = isUnlock;
            }

            public void setLevelId(String levelId) {
                this.levelId = levelId;
            }

            public void setLevelIndexNoName(String levelIndexNoName) {
                this.levelIndexNoName = levelIndexNoName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setTaskGroupList(List<TaskGroupListBean> taskGroupList) {
                this.taskGroupList = taskGroupList;
            }

            public void setUnlockTime(String unlockTime) {
                this.unlockTime = unlockTime;
            }

            /**
             * A labelled group of task items inside one level.
             */
            public static class TaskGroupListBean implements Serializable {
                private List<ItemListBean> itemList;
                private String taskLabel;//任务标签
                private String taskLabelType;//任务标签类型
                /**
                 * A primitive int that defaults to 0. It is set on its own and not computed from
                 * itemList, so getTotal() and getItemList().size() can differ.
                 */
                private int total;//总数

                public List<ItemListBean> getItemList() {
                    return itemList;
                }

                /**
                 * Defaults to "", whereas getTaskLabelType returns its field raw and may give
                 * null.
                 */
                public String getTaskLabel() {
                    if(TextUtils.isEmpty(taskLabel)){
                        return "";
                    }
                    return taskLabel;
                }

                public String getTaskLabelType() {
                    return taskLabelType;
                }

                public int getTotal() {
                    return total;
                }

                /**
                 * Stores the given list by reference; getItemList returns null until this is
                 * called.
                 */
                public void setItemList(List<ItemListBean> itemList) {
                    this.itemList = itemList;
                }

                public void setTaskLabel(String taskLabel) {
                    this.taskLabel = taskLabel;
                }

                public void setTaskLabelType(String taskLabelType) {
                    this.taskLabelType = taskLabelType;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                /**
                 * One task item. It carries many optional fields that cover task, course,
                 * evaluation, video and report data. Every field is a string except agreeNum,
                 * isAgree and chapterList, and each getter either defaults or returns raw, as
                 * noted per method.
                 */
                public static class ItemListBean implements Serializable {
                    private String id;//任务id

                    /**
                     * No source comment; getTaskNum returns it raw.
                     */
                    private String taskNum;

                    private String taskTypeLabel;//任务类型

                    /**
                     * No source comment; getIsNeedAddChild turns null or empty into "0".
                     */
                    private String isNeedAddChild;

                    private String taskName;//任务名称
                    private String indexNo;//索引
                    private String indexNoName;//索引名称
                    private String isFinish;//是否完成
                    private String configId;
                    private String parentId;//父级主键
                    private String courseId;//课程主键id
                    private String courseScheduleId;//课程排课表主键id
                    private String isPunch;//是否打卡
                    private String createTime;//创建时间
                    private String isHaveSubTask;//是否包含子任务
                    private String appId;
                    private String packageResultId;//包编码回填id
                    private String evaluationListRecordId;//评测表记录id
                    private String evaluatePackageId;//评测包id
                    private String isCompleteEva;//是否完成评测（0-未完成，1-已完成）
                    private String evaluationStatus;//评测状态

                    /**
                     * No source comment; getEvaluationListId defaults it to "".
                     */
                    private String evaluationListId;

                    private String evaluationName;//评测名称
                    private String evaluationCount;//评测总人数

                    /**
                     * No source comment; getIsNeedAddChildConfig defaults to "", unlike
                     * getIsNeedAddChild, which defaults to "0".
                     */
                    private String isNeedAddChildConfig;


                    private String evaluationAgeType;//评测年龄分段编码


                    private String categoryName;//评测包名称


                    private String hasRealChild;//是否有非虚拟孩子（0-否，1-是）
                    private String hasChildMatchAgeLimit;//是否存在年龄段内孩子

                    private String studyExecutionPlanId;//学习执行表ID
                    private String detailAdvanceReportStatus;//可获取高级报告状态
                    private String detailBasicReportPdfUrl;//可获取简单报告pdfUrl
                    private String sendType;//分类（天数/周数）


                    private String planStudentName;//学生名称


                    private String planType;//学习模式
                    private String expectEffect;//预期效果
                    private String isExpand;
                    private String baikeManageId;//百科指定跳转文章id
                    private String baikeManageUrl;//百科视频播放地址
                    private String detailBasicReportStatus;//可获取简单报告状态
                    private String richTextContent;//计划目标(自定义富文本内容)
                    private String todayIsPunch;//今日是否已完成

                    /**
                     * These six fields carry no source comment. getTaskContent, getExecuteWay and
                     * getEndValidDate return their values raw, while getTaskType, getFormUrl and
                     * getPersonExplainId fall back to "".
                     */
                    private String taskContent;
                    private String taskType;
                    private String executeWay;
                    private String formUrl;
                    private String personExplainId;
                    private String endValidDate;

                    private String courseIsFinish;//课程是否已经完成(0-未完成,1-已完成)
                    private String courseType;//课程类型


                    private String videoCoverImg;//影片视频封面图地址
                    private String videoUrl;//影片视频播放地址
                    private String videoTimeLength;//影片播放时长
                    private String videoId;//影片id


                    /**
                     * Both counters are primitive ints, so they read 0 when absent. isAgree is an
                     * int flag, unlike the string flags elsewhere in this item.
                     */
                    private int agreeNum;//附议人数
                    private int isAgree;//是否点赞;0-否，1-是

                    /**
                     * Kept apart from isCompleteEva: getIsCompleteEvaluation defaults to "" while
                     * getIsCompleteEva defaults to "0", so the two can disagree when both are
                     * missing.
                     */
                    private String isCompleteEvaluation;//是否完成评测
                    private String evaluateReportUrl;//结果页地址

                    private List<ChapterListBean> chapterList;

                    private String doctorHomeConfigId;//评测配置编码


                    private String finishNumber;//完成人数
                    private String planTaskType;//计划类型
                    private String taskFinishNum;//已完成任务数
                    private String taskDays;//任务周期
                    private String completedNum;//已完成人数
                    /**
                     * These two also exist on TaskGroupListBean. Here both getters return raw
                     * values, whereas the group's getTaskLabel defaults to "".
                     */
                    private String taskLabelType;//任务标签类型
                    private String taskLabel;//任务标签

                    /**
                     * Returned raw; may be null.
                     */
                    public String getAppId() {
                        return appId;
                    }

                    public void setAppId(String appId) {
                        this.appId = appId;
                    }

                    public String getPlanTaskType() {
                        return planTaskType;
                    }

                    public void setPlanTaskType(String planTaskType) {
                        this.planTaskType = planTaskType;
                    }

                    /**
                     * Unlike the DataBean counts, this has no "0" default: a null value passed to
                     * Integer.parseInt throws NumberFormatException.
                     */
                    public String getTaskFinishNum() {
                        return taskFinishNum;
                    }

                    public void setTaskFinishNum(String taskFinishNum) {
                        this.taskFinishNum = taskFinishNum;
                    }

                    public String getTaskDays() {
                        return taskDays;
                    }

                    public void setTaskDays(String taskDays) {
                        this.taskDays = taskDays;
                    }

                    /**
                     * Returned raw and possibly null.
                     */
                    public String getTaskNum() {
                        return taskNum;
                    }

                    public void setTaskNum(String taskNum) {
                        this.taskNum = taskNum;
                    }

                    /**
                     * Raw like getFinishNumber and getTaskFinishNum; none of these counts gets a
                     * default.
                     */
                    public String getCompletedNum() {
                        return completedNum;
                    }

                    public void setCompletedNum(String completedNum) {
                        this.completedNum = completedNum;
                    }

                    public String getTaskLabelType() {
                        return taskLabelType;
                    }

                    public void setTaskLabelType(String taskLabelType) {
                        this.taskLabelType = taskLabelType;
                    }

                    public String getTaskLabel() {
                        return taskLabel;
                    }

                    public void setTaskLabel(String taskLabel) {
                        this.taskLabel = taskLabel;
                    }

                    /**
                     * The rich text is returned as stored, with "" for null or empty; this class
                     * does not parse or strip it.
                     */
                    public String getRichTextContent() {
                        if(TextUtils.isEmpty(richTextContent)){
                            return "";
                        }
                        return richTextContent;
                    }

                    public void setRichTextContent(String richTextContent) {
                        this.richTextContent = richTextContent;
                    }

                    public String getIsNeedAddChildConfig() {
                        if(TextUtils.isEmpty(isNeedAddChildConfig)){
                            return "";
                        }

                        return isNeedAddChildConfig;
                    }

                    public void setIsNeedAddChildConfig(String isNeedAddChildConfig) {
                        this.isNeedAddChildConfig = isNeedAddChildConfig;
                    }

                    /**
                     * Returned raw; may be null.
                     */
                    public String getDoctorHomeConfigId() {
                        return doctorHomeConfigId;
                    }

                    public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                        this.doctorHomeConfigId = doctorHomeConfigId;
                    }

                    public String getFinishNumber() {
                        return finishNumber;
                    }

                    public void setFinishNumber(String finishNumber) {
                        this.finishNumber = finishNumber;
                    }

                    /**
                     * Null or empty becomes "0". For example, null gives "0" and "1" gives "1", so
                     * an unset item reads as the "0" case of the field's own comment.
                     */
                    public String getIsCompleteEva() {
                        if(TextUtils.isEmpty(isCompleteEva)){
                            return "0";
                        }

                        return isCompleteEva;
                    }

                    public void setIsCompleteEva(String isCompleteEva) {
                        this.isCompleteEva = isCompleteEva;
                    }

                    public int getAgreeNum() {
                        return agreeNum;
                    }

                    /**
                     * Accepts any int, negative values included; there is no bound check.
                     */
                    public void setAgreeNum(int agreeNum) {
                        this.agreeNum = agreeNum;
                    }

                    public int getIsAgree() {
                        return isAgree;
                    }

                    public void setIsAgree(int isAgree) {
                        this.isAgree = isAgree;
                    }

                    /**
                     * Null until setChapterList is called; items without chapters may leave it so.
                     */
                    public List<ChapterListBean> getChapterList() {
                        return chapterList;
                    }

                    public void setChapterList(List<ChapterListBean> chapterList) {
                        this.chapterList = chapterList;
                    }

                    /**
                     * The video getters return raw values. The duration is a string whose unit
                     * this class does not define.
                     */
                    public String getVideoCoverImg() {
                        return videoCoverImg;
                    }

                    public void setVideoCoverImg(String videoCoverImg) {
                        this.videoCoverImg = videoCoverImg;
                    }

                    public String getVideoUrl() {
                        return videoUrl;
                    }

                    public void setVideoUrl(String videoUrl) {
                        this.videoUrl = videoUrl;
                    }

                    public String getVideoTimeLength() {
                        return videoTimeLength;
                    }

                    public void setVideoTimeLength(String videoTimeLength) {
                        this.videoTimeLength = videoTimeLength;
                    }

                    public String getVideoId() {
                        return videoId;
                    }

                    public void setVideoId(String videoId) {
                        this.videoId = videoId;
                    }

                    /**
                     * Returned raw, as is getTodayIsPunch; neither gets a default.
                     */
                    public String getIsPunch() {
                        return isPunch;
                    }

                    public void setIsPunch(String isPunch) {
                        this.isPunch = isPunch;
                    }

                    public String getEvaluateReportUrl() {
                        return evaluateReportUrl;
                    }

                    public void setEvaluateReportUrl(String evaluateReportUrl) {
                        this.evaluateReportUrl = evaluateReportUrl;
                    }

                    /**
                     * Defaults to "", not "0"; compare getIsCompleteEva.
                     */
                    public String getIsCompleteEvaluation() {
                        if(TextUtils.isEmpty(isCompleteEvaluation)){
                            return "";
                        }
                        return isCompleteEvaluation;
                    }

                    public void setIsCompleteEvaluation(String isCompleteEvaluation) {
                        this.isCompleteEvaluation = isCompleteEvaluation;
                    }

                    /**
                     * Null or empty becomes "0", so a missing value reads the same as the "0" case
                     * of the field's own comment.
                     */
                    public String getCourseIsFinish() {
                        if(TextUtils.isEmpty(courseIsFinish)){
                            return "0";
                        }
                        return courseIsFinish;
                    }

                    public void setCourseIsFinish(String courseIsFinish) {
                        this.courseIsFinish = courseIsFinish;
                    }

                    /**
                     * Defaults to "", so an empty id must be checked with isEmpty rather than a
                     * null test.
                     */
                    public String getBaikeManageId() {
                        if(TextUtils.isEmpty(baikeManageId)){
                            return "";
                        }
                        return baikeManageId;
                    }

                    public void setBaikeManageId(String baikeManageId) {
                        this.baikeManageId = baikeManageId;
                    }

                    public String getExpectEffect() {
                        return expectEffect;
                    }

                    public void setExpectEffect(String expectEffect) {
                        this.expectEffect = expectEffect;
                    }

                    /**
                     * No source comment; null or empty becomes "0".
                     */
                    public String getIsExpand() {
                        if (TextUtils.isEmpty(isExpand)) {
                            return "0";
                        }
                        return isExpand;
                    }

                    public void setIsExpand(String isExpand) {
                        this.isExpand = isExpand;
                    }

                    /**
                     * Defaults to "", so a caller can tell a missing URL with isEmpty before using
                     * it.
                     */
                    public String getBaikeManageUrl() {
                        if (TextUtils.isEmpty(baikeManageUrl)) {
                            return "";
                        }
                        return baikeManageUrl;
                    }

                    public void setBaikeManageUrl(String baikeManageUrl) {
                        this.baikeManageUrl = baikeManageUrl;
                    }

                    /**
                     * Returned raw, while the matching getDetailBasicReportStatus defaults to "".
                     */
                    public String getDetailAdvanceReportStatus() {
                        return detailAdvanceReportStatus;
                    }

                    public void setDetailAdvanceReportStatus(String detailAdvanceReportStatus) {
                        this.detailAdvanceReportStatus = detailAdvanceReportStatus;
                    }

                    public String getDetailBasicReportStatus() {
                        if (TextUtils.isEmpty(detailBasicReportStatus)) {
                            return "";
                        }
                        return detailBasicReportStatus;
                    }

                    public void setDetailBasicReportStatus(String detailBasicReportStatus) {
                        this.detailBasicReportStatus = detailBasicReportStatus;
                    }

                    /**
                     * A missing URL comes back as "", never null.
                     */
                    public String getDetailBasicReportPdfUrl() {
                        if (TextUtils.isEmpty(detailBasicReportPdfUrl)) {
                            return "";
                        }
                        return detailBasicReportPdfUrl;
                    }

                    public void setDetailBasicReportPdfUrl(String detailBasicReportPdfUrl) {
                        this.detailBasicReportPdfUrl = detailBasicReportPdfUrl;
                    }

                    /**
                     * Returned raw, unlike getCategoryName's sibling getters such as
                     * getEvaluationStatus that default to "".
                     */
                    public String getEvaluationName() {
                        return evaluationName;
                    }

                    public void setEvaluationName(String evaluationName) {
                        this.evaluationName = evaluationName;
                    }

                    /**
                     * Defaults to "".
                     */
                    public String getTaskTypeLabel() {
                        if(TextUtils.isEmpty(taskTypeLabel)){
                            return "";
                        }
                        return taskTypeLabel;
                    }

                    public void setTaskTypeLabel(String taskTypeLabel) {
                        this.taskTypeLabel = taskTypeLabel;
                    }

                    /**
                     * Null or empty becomes "0", unlike getIsNeedAddChildConfig.
                     */
                    public String getIsNeedAddChild() {
                        if(TextUtils.isEmpty(isNeedAddChild)){
                            return "0";
                        }
                        return isNeedAddChild;
                    }

                    public void setIsNeedAddChild(String isNeedAddChild) {
                        this.isNeedAddChild = isNeedAddChild;
                    }

                    /**
                     * Returned raw; may be null.
                     */
                    public String getStudyExecutionPlanId() {
                        return studyExecutionPlanId;
                    }

                    public void setStudyExecutionPlanId(String studyExecutionPlanId) {
                        this.studyExecutionPlanId = studyExecutionPlanId;
                    }

                    public String getPlanStudentName() {
                        if(TextUtils.isEmpty(planStudentName)){
                            return "";
                        }
                        return planStudentName;
                    }

                    public void setPlanStudentName(String planStudentName) {
                        this.planStudentName = planStudentName;
                    }

                    /**
                     * Defaults to "".
                     */
                    public String getPlanType() {
                        if(TextUtils.isEmpty(planType)){
                            return "";
                        }
                        return planType;
                    }

                    public void setPlanType(String planType) {
                        this.planType = planType;
                    }

                    /**
                     * Defaults to "", whereas getHasRealChild defaults to "0"; a missing value
                     * here matches neither "0" nor "1".
                     */
                    public String getHasChildMatchAgeLimit() {
                        if(TextUtils.isEmpty(hasChildMatchAgeLimit)){
                            return "";
                        }

                        return hasChildMatchAgeLimit;
                    }

                    public void setHasChildMatchAgeLimit(String hasChildMatchAgeLimit) {
                        this.hasChildMatchAgeLimit = hasChildMatchAgeLimit;
                    }

                    /**
                     * Null or empty becomes "0", so absent data reads as the "0" case of the
                     * field's own comment.
                     */
                    public String getHasRealChild() {
                        if(TextUtils.isEmpty(hasRealChild)){
                            return "0";
                        }
                        return hasRealChild;
                    }

                    public void setHasRealChild(String hasRealChild) {
                        this.hasRealChild = hasRealChild;
                    }

                    public String getFormUrl() {
                        if(TextUtils.isEmpty(formUrl)){
                            return "";
                        }
                        return formUrl;
                    }

                    public void setFormUrl(String formUrl) {
                        this.formUrl = formUrl;
                    }

                    /**
                     * Returned raw; a null value matches no flag value.
                     */
                    public String getTodayIsPunch() {
                        return todayIsPunch;
                    }

                    public void setTodayIsPunch(String todayIsPunch) {
                        this.todayIsPunch = todayIsPunch;
                    }

                    public String getEvaluationStatus() {
                        if(TextUtils.isEmpty(evaluationStatus)){
                            return "";
                        }
                        return evaluationStatus;
                    }

                    public void setEvaluationStatus(String evaluationStatus) {
                        this.evaluationStatus = evaluationStatus;
                    }

                    /**
                     * Although this is a count, it defaults to "" rather than "0", so check it
                     * with isEmpty before calling Integer.parseInt.
                     */
                    public String getEvaluationCount() {
                        if(TextUtils.isEmpty(evaluationCount)){
                            return "";
                        }
                        return evaluationCount;
                    }

                    public void setEvaluationCount(String evaluationCount) {
                        this.evaluationCount = evaluationCount;
                    }

                    /**
                     * Defaults to "".
                     */
                    public String getEvaluationAgeType() {
                        if(TextUtils.isEmpty(evaluationAgeType)){
                            return "";
                        }

                        return evaluationAgeType;
                    }

                    public void setEvaluationAgeType(String evaluationAgeType) {
                        this.evaluationAgeType = evaluationAgeType;
                    }

                    public String getPersonExplainId() {
                        if(TextUtils.isEmpty(personExplainId)){
                            return "";
                        }

                        return personExplainId;
                    }

                    public void setPersonExplainId(String personExplainId) {
                        this.personExplainId = personExplainId;
                    }

                    /**
                     * The evaluation id getters from here on default to "" when unset.
                     */
                    public String getEvaluatePackageId() {
                        if(TextUtils.isEmpty(evaluatePackageId)){
                            return "";
                        }
                        return evaluatePackageId;
                    }

                    public void setEvaluatePackageId(String evaluatePackageId) {
                        this.evaluatePackageId = evaluatePackageId;
                    }

                    public String getEvaluationListId() {
                        if(TextUtils.isEmpty(evaluationListId)){
                            return "";
                        }
                        return evaluationListId;
                    }

                    public void setEvaluationListId(String evaluationListId) {
                        this.evaluationListId = evaluationListId;
                    }

                    public String getEvaluationListRecordId() {
                        if(TextUtils.isEmpty(evaluationListRecordId)){
                            return "";
                        }
                        return evaluationListRecordId;
                    }

                    public void setEvaluationListRecordId(String evaluationListRecordId) {
                        this.evaluationListRecordId = evaluationListRecordId;
                    }

                    /**
                     * Defaults to "", while getCourseId returns its field raw.
                     */
                    public String getCourseScheduleId() {
                        if(TextUtils.isEmpty(courseScheduleId)){
                            return "";
                        }
                        return courseScheduleId;
                    }

                    public void setCourseScheduleId(String courseScheduleId) {
                        this.courseScheduleId = courseScheduleId;
                    }

                    /**
                     * Defaults to "".
                     */
                    public String getSendType() {
                        if (TextUtils.isEmpty(sendType)) {
                            return "";
                        }
                        return sendType;
                    }

                    public void setSendType(String sendType) {
                        this.sendType = sendType;
                    }

                    public String getExecuteWay() {
                        return executeWay;
                    }

                    public void setExecuteWay(String executeWay) {
                        this.executeWay = executeWay;
                    }

                    /**
                     * Returned raw; this class applies no date format or parsing.
                     */
                    public String getEndValidDate() {
                        return endValidDate;
                    }

                    public void setEndValidDate(String endValidDate) {
                        this.endValidDate = endValidDate;
                    }

                    /**
                     * Returned raw; may be null.
                     */
                    public String getPackageResultId() {
                        return packageResultId;
                    }

                    public void setPackageResultId(String packageResultId) {
                        this.packageResultId = packageResultId;
                    }

                    /**
                     * Returned raw; may be null.
                     */
                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }



                    /**
                     * Null or empty becomes "", so an unset item id is the empty string.
                     */
                    public String getId() {
                        if (TextUtils.isEmpty(id)) {
                            return "";
                        }
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    /**
                     * Defaults to "" for display.
                     */
                    public String getTaskName() {
                        if (TextUtils.isEmpty(taskName)) {
                            return "";
                        }
                        return taskName;
                    }

                    public void setTaskName(String taskName) {
                        this.taskName = taskName;
                    }

                    /**
                     * Returned raw and possibly null, while getIndexNoName defaults to "".
                     */
                    public String getIndexNo() {

                        return indexNo;
                    }

                    public void setIndexNo(String indexNo) {
                        this.indexNo = indexNo;
                    }

                    public String getIndexNoName() {
                        if (TextUtils.isEmpty(indexNoName)) {
                            return "";
                        }
                        return indexNoName;
                    }

                    public void setIndexNoName(String indexNoName) {
                        this.indexNoName = indexNoName;
                    }

                    /**
                     * Returned raw with no default, unlike getCourseIsFinish, which gives "0" when
                     * unset.
                     */
                    public String getIsFinish() {

                        return isFinish;
                    }

                    public void setIsFinish(String isFinish) {
                        this.isFinish = isFinish;
                    }

                    /**
                     * Defaults to "".
                     */
                    public String getConfigId() {
                        if (TextUtils.isEmpty(configId)) {
                            return "";
                        }
                        return configId;
                    }

                    public void setConfigId(String configId) {
                        this.configId = configId;
                    }

                    /**
                     * Defaults to "".
                     */
                    public String getParentId() {
                        if (TextUtils.isEmpty(parentId)) {
                            return "";
                        }
                        return parentId;
                    }

                    public void setParentId(String parentId) {
                        this.parentId = parentId;
                    }

                    /**
                     * Returned raw; may be null.
                     */
                    public String getCourseId() {
                        return courseId;
                    }

                    public void setCourseId(String courseId) {
                        this.courseId = courseId;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    /**
                     * Returned raw; may be null.
                     */
                    public String getIsHaveSubTask() {
                        return isHaveSubTask;
                    }

                    public void setIsHaveSubTask(String isHaveSubTask) {
                        this.isHaveSubTask = isHaveSubTask;
                    }

                    /**
                     * Defaults to "".
                     */
                    public String getTaskType() {
                        if (TextUtils.isEmpty(taskType)) {
                            return "";
                        }
                        return taskType;
                    }

                    public void setTaskType(String taskType) {
                        this.taskType = taskType;
                    }

                    public String getTaskContent() {
                        return taskContent;
                    }

                    public void setTaskContent(String taskContent) {
                        this.taskContent = taskContent;
                    }

                    /**
                     * Returned raw; may be null.
                     */
                    public String getCourseType() {
                        return courseType;
                    }

                    public void setCourseType(String courseType) {
                        this.courseType = courseType;
                    }

                    /**
                     * One chapter of a course item. Only getChapterIndex and getIsStatus apply
                     * defaults.
                     */
                    public static class ChapterListBean implements Serializable {
                        private String chapterId;//章节ID
                        private String isStatus;//1已学
                        private String learnRecordId;//观看记录ID
                        private String chapterName;//章节名称
                        private String chapterIndex;//章节序号

                        /**
                         * The only snake_case field here; its accessors keep that name as
                         * getConfig_id and setConfig_id.
                         */
                        private String config_id;

                        /**
                         * Returned raw; may be null.
                         */
                        public String getChapterId() {
                            return chapterId;
                        }

                        /**
                         * Null or empty becomes "0", so Integer.parseInt on the result gives 0
                         * rather than throwing.
                         */
                        public String getChapterIndex() {
                            if(TextUtils.isEmpty(chapterIndex)){
                                return "0";
                            }
                            return chapterIndex;
                        }

                        public String getChapterName() {
                            return chapterName;
                        }

                        public String getConfig_id() {
                            return config_id;
                        }

                        /**
                         * Null or empty becomes "0", so a chapter with no status never equals "1",
                         * the value the field comment marks as learned.
                         */
                        public String getIsStatus() {
                            if(TextUtils.isEmpty(isStatus)){
                                return "0";
                            }
                            return isStatus;
                        }

                        /**
                         * Returned raw; may be null.
                         */
                        public String getLearnRecordId() {
                            return learnRecordId;
                        }

                        /**
                         * Chapter setters store values unchecked; setChapterIndex("") is later
                         * read back as "0".
                         */
                        public void setChapterId(String chapterId) {
                            this.chapterId = chapterId;
                        }

                        public void setChapterIndex(String chapterIndex) {
                            this.chapterIndex = chapterIndex;
                        }

                        public void setChapterName(String chapterName) {
                            this.chapterName = chapterName;
                        }

                        public void setConfig_id(String config_id) {
                            this.config_id = config_id;
                        }

                        public void setIsStatus(String isStatus) {
                            this.isStatus = isStatus;
                        }

                        public void setLearnRecordId(String learnRecordId) {
                            this.learnRecordId = learnRecordId;
                        }
                    }
                }
            }
        }
    }
}
