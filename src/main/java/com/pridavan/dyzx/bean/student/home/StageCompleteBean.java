/*
 * Response envelope with a status code, a message and one task-stage record in DataBean. The outer
 * class and DataBean both implement Serializable, and their fields are Strings and primitives, so
 * the whole object can be written with Java serialization. Most DataBean getters return the raw
 * field. Three String flags (isCompleteEvaluation, isHaveSubTask, isFinish) come back as "0" when
 * null or empty. Counters and int flags read 0 when absent.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import java.io.Serializable;

public class StageCompleteBean implements Serializable {

    /**
     * Primitive int, so a missing code reads as 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Has to implement Serializable itself because the outer class keeps it in a non-transient
     * field. Without it, writing a StageCompleteBean with non-null data would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable  {

        private String id;
        private String appId;//	租户id
        private String courseId;//课程ID
        private String courseType;//课程类型
        private String levelId;//等级ID
        private String categoryName;//科目名称
        private String evaluationListId;//问卷id
        private String studyExecutionPlanId;//学习计划id
        private String taskName;
        private String taskContent;

        private String planType;//计划类型
        private String planTaskType;

        private String taskLabelType;//任务标签类型
        private String taskLabel;

        private String courseScheduleId;//排课课程Id

        
        /**
         * isPunch and todayIsPunch are int flags that read 0 when missing. Some other flags in
         * this class, such as isFinish, are Strings defaulted to "0" by their getters, so the two
         * kinds are compared differently.
         */
        private int isPunch;//是否可以签到
        private int todayIsPunch;//今日是否签到
        
        private String executeWay;//开启方式
        
        private String configId;//打卡配置id
        
        private String doctorHomeConfigId;//专升本-打卡配置id
        /**
         * Int flag, 0 when absent.
         */
        private int isCurrentTask;//是否是正在学习的任务
        /**
         * String flag. getIsFinish returns "0" for null or "", so callers never get null and can
         * compare with equals.
         */
        private String isFinish;//是否完成任务
        /**
         * String flag; getIsHaveSubTask returns "0" for null or "".
         */
        private String isHaveSubTask;//是否拥有子任务
        private int retestGroupIdsNum;//需要补测的试题组数量




        /**
         * These counters are independent ints, each 0 when absent. The class does not relate them;
         * for example, no check keeps taskFinishNum within totalTaskCount.
         */
        private int totalTaskCount;//所有任务的条数
        private int taskDays;//要执行任务的天数
        private int taskFinishNum;//已完成的任务数量
        private String  packageResultId;//试卷结果记录Id
        private String  videoCoverImg;//视频封面


        /**
         * Primitive int, so an absent index reads as 0, the same as an explicit 0.
         */
        private int indexNo;//任务索引
        private String indexNoName;//阶段名称
        /**
         * Kept as a String here, while SearchAllDataBeanV2.SearchItemBean holds its creation time
         * as a long.
         */
        private String createTime;//创建时间
        private int completedTaskCount;//完成任务数

        private int completedNum;//完成数
        private int taskNum;//任务数
        private String endValidDate;//结束学习时间
        private String expectEffect;//预期效果

        /**
         * String flag; its getter turns null or "" into "0".
         */
        private String isCompleteEvaluation;//首次评估 是否完成

        private String evaluateReportUrl;//问卷回显url

        private String detailAdvanceReportStatus;//当前进度是否生成专项报告
        /**
         * Int, 0 when absent.
         */
        private int taskType;//任务类型

        private String baikeManageId;

        private String baikeManageUrl;//百科详情跳转url


        /**
         * Examples: null gives "0", "" gives "0", and "1" is returned unchanged.
         */
        public String getIsCompleteEvaluation() {
            if (TextUtils.isEmpty(isCompleteEvaluation)){
                return "0";
            }
            return isCompleteEvaluation;
        }

        public void setIsCompleteEvaluation(String isCompleteEvaluation) {
            this.isCompleteEvaluation = isCompleteEvaluation;
        }

        public String getBaikeManageUrl() {
            return baikeManageUrl;
        }

        public void setBaikeManageUrl(String baikeManageUrl) {
            this.baikeManageUrl = baikeManageUrl;
        }

        public String getBaikeManageId() {
            return baikeManageId;
        }

        public void setBaikeManageId(String baikeManageId) {
            this.baikeManageId = baikeManageId;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public String getDetailAdvanceReportStatus() {
            return detailAdvanceReportStatus;
        }

        public void setDetailAdvanceReportStatus(String detailAdvanceReportStatus) {
            this.detailAdvanceReportStatus = detailAdvanceReportStatus;
        }




        public String getEvaluateReportUrl() {
            return evaluateReportUrl;
        }

        public void setEvaluateReportUrl(String evaluateReportUrl) {
            this.evaluateReportUrl = evaluateReportUrl;
        }

        public String getExpectEffect() {
            return expectEffect;
        }

        public void setExpectEffect(String expectEffect) {
            this.expectEffect = expectEffect;
        }

        public String getEvaluationListId() {
            return evaluationListId;
        }

        public void setEvaluationListId(String evaluationListId) {
            this.evaluationListId = evaluationListId;
        }

        public String getPackageResultId() {
            return packageResultId;
        }

        public void setPackageResultId(String packageResultId) {
            this.packageResultId = packageResultId;
        }

        public int getRetestGroupIdsNum() {
            return retestGroupIdsNum;
        }

        public void setRetestGroupIdsNum(int retestGroupIdsNum) {
            this.retestGroupIdsNum = retestGroupIdsNum;
        }

        /**
         * Same defaulting as getIsCompleteEvaluation: null or "" gives "0".
         */
        public String getIsHaveSubTask() {
            if (TextUtils.isEmpty(isHaveSubTask)){
                return "0";
            }
            return isHaveSubTask;
        }

        public void setIsHaveSubTask(String isHaveSubTask) {
            this.isHaveSubTask = isHaveSubTask;
        }

        public int getIsPunch() {
            return isPunch;
        }

        public void setIsPunch(int isPunch) {
            this.isPunch = isPunch;
        }

        public int getTodayIsPunch() {
            return todayIsPunch;
        }

        public void setTodayIsPunch(int todayIsPunch) {
            this.todayIsPunch = todayIsPunch;
        }

        public int getTaskFinishNum() {
            return taskFinishNum;
        }

        public void setTaskFinishNum(int taskFinishNum) {
            this.taskFinishNum = taskFinishNum;
        }

        public int getTaskDays() {
            return taskDays;
        }

        public void setTaskDays(int taskDays) {
            this.taskDays = taskDays;
        }

        /**
         * null or "" gives "0"; any other value is returned as stored.
         */
        public String getIsFinish() {
            if (TextUtils.isEmpty(isFinish)){
                return "0";
            }
            return isFinish;
        }

        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }

        public int getIsCurrentTask() {
            return isCurrentTask;
        }

        public void setIsCurrentTask(int isCurrentTask) {
            this.isCurrentTask = isCurrentTask;
        }

        public String getDoctorHomeConfigId() {
            return doctorHomeConfigId;
        }

        public void setDoctorHomeConfigId(String doctorHomeConfigId) {
            this.doctorHomeConfigId = doctorHomeConfigId;
        }

        public String getConfigId() {
            return configId;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public String getExecuteWay() {
            return executeWay;
        }

        public void setExecuteWay(String executeWay) {
            this.executeWay = executeWay;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public int getCompletedNum() {
            return completedNum;
        }

        public void setCompletedNum(int completedNum) {
            this.completedNum = completedNum;
        }

        public String getEndValidDate() {
            return endValidDate;
        }

        public void setEndValidDate(String endValidDate) {
            this.endValidDate = endValidDate;
        }

        public String getVideoCoverImg() {
            return videoCoverImg;
        }

        public void setVideoCoverImg(String videoCoverImg) {
            this.videoCoverImg = videoCoverImg;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public int getTotalTaskCount() {
            return totalTaskCount;
        }

        public void setTotalTaskCount(int totalTaskCount) {
            this.totalTaskCount = totalTaskCount;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCompletedTaskCount() {
            return completedTaskCount;
        }

        public void setCompletedTaskCount(int completedTaskCount) {
            this.completedTaskCount = completedTaskCount;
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


        public String getIndexNoName() {
            return indexNoName;
        }

        public void setIndexNoName(String indexNoName) {
            this.indexNoName = indexNoName;
        }

        public String getPlanType() {
            return planType;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getStudyExecutionPlanId() {
            return studyExecutionPlanId;
        }

        public void setStudyExecutionPlanId(String studyExecutionPlanId) {
            this.studyExecutionPlanId = studyExecutionPlanId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        /**
         * Returns the raw value, possibly null; unlike SearchItemBean.getCourseType, there is no
         * "-1" default here.
         */
        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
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

        public String getPlanTaskType() {
            return planTaskType;
        }

        public void setPlanTaskType(String planTaskType) {
            this.planTaskType = planTaskType;
        }

        /**
         * Returns the raw value, which is null when it was never set.
         */
        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }
    }
}
