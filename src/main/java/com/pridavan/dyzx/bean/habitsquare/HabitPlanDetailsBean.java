/*
 * Holds the detail record of one habit plan, wrapped in a response whose payload sits in a single
 * nested DataDTO. The outer class adds only the data slot to what it inherits from BaseBean.
 * DataDTO is a flat set of private fields, each with a plain getter and setter, so values go in
 * through setters and come out unchanged through getters. Nothing is validated, converted or
 * copied on the way, so every field holds exactly what was last set, or its Java default.
 */
package com.pridavan.dyzx.bean.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * 习惯计划明细的体
 */
public class HabitPlanDetailsBean extends BaseBean {

    /**
     * Payload of the response; it is null until setData is called, so callers must check it before
     * reading any plan field.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Flat record for one plan; its field names match the keys listed in the sample above one for
     * one.
     */
    public static class DataDTO {
        /**
         * activeStatus : 1
         * ageLevel : 1000,
         * ageLevelName : 3岁以下,3岁至6岁,7岁至10岁
         * agentId : 1001
         * childId : null
         * clockNum : 0
         * createBy : 27
         * createTime : 2020-12-17 13:51:11
         * delFlag : 0
         * executeCycle :
         * executeNum : 0
         * executeWay : 1
         * firstSort : 1008
         * firstSortName : 早起计划
         * id : 1001
         * isJoin :
         * joinNum : 0
         * params : {}
         * planDesc :
         * planName : 早起小达人
         * remark : test
         * reward : 勇敢的攀登，就是勇者。
         * rewardRemark :
         * rewardRemark2 :
         * schemeContent : <p>大苏打</p>
         * searchValue : null
         * secondSort : 0
         * secondSortName : null
         * shareUrl :
         * status : 1
         * studentName : null
         * studentPhone : null
         * updateBy : 27
         * updateTime : 2021-01-07 13:13:09
         */

        private int activeStatus;
        /**
         * Kept as a String even though the sample gives a number; ageLevelName below carries the
         * readable labels, which in the sample are several ranges joined by commas in one string.
         */
        private String ageLevel;
        private String ageLevelName;
        /**
         * Identifiers such as agentId, createBy, id and updateBy are Strings, so compare them with
         * equals rather than ==; the sample allows null for childId.
         */
        private String agentId;
        private String childId;
        /**
         * clockNum, executeNum and activeStatus are primitive ints, so a value never set reads as
         * 0, while the String fields read as null.
         */
        private int clockNum;
        private String createBy;
        /**
         * createTime and updateTime are kept as plain text in the form shown in the sample;
         * nothing here parses them.
         */
        private String createTime;
        private String delFlag;
        private String executeCycle;
        private int executeNum;
        private String executeWay;
        private String firstSort;
        private String firstSortName;
        private String id;
        /**
         * Stored as a String, and the sample shows it empty, so test it against the expected text
         * rather than treating it as a boolean.
         */
        private String isJoin;//是否参与
        /**
         * Unlike joinNum in JoinedUserBean.RowsDTO and SignInRowsBean, which are ints, this one is
         * a String, so it must be parsed before any arithmetic.
         */
        private String joinNum;//参与 人数
        /**
         * Typed as Object because the sample value is an empty object with no fixed shape; its
         * runtime type depends on whoever sets it, so callers must check it before casting.
         */
        private Object params;
        private String planDesc;
        private String planName;
        private String remark;
        private String reward;
        private String rewardRemark;
        private String rewardRemark2;
        /**
         * Holds markup, as the paragraph tag in the sample shows, so showing it as plain text
         * would display the tags.
         */
        private String schemeContent;
        private String searchValue;
        private String secondSort;
        private String secondSortName;
        private String shareUrl;
        /**
         * status and delFlag are Strings, not ints, even where the sample shows digits.
         */
        private String status;
        private String studentName;
        private String studentPhone;
        private String updateBy;
        private String updateTime;

        public int getActiveStatus() {
            return activeStatus;
        }

        public String getAgeLevel() {
            return ageLevel;
        }

        public String getAgeLevelName() {
            return ageLevelName;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getChildId() {
            return childId;
        }

        public int getClockNum() {
            return clockNum;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        /**
         * Returns the cycle as a String; SignInRowsBean holds the same-named value as an int, so
         * converting between the two needs parsing.
         */
        public String getExecuteCycle() {
            return executeCycle;
        }

        public int getExecuteNum() {
            return executeNum;
        }

        public String getExecuteWay() {
            return executeWay;
        }

        public String getFirstSort() {
            return firstSort;
        }

        public String getFirstSortName() {
            return firstSortName;
        }

        public String getId() {
            return id;
        }

        public String getIsJoin() {
            return isJoin;
        }

        public String getJoinNum() {
            return joinNum;
        }

        public Object getParams() {
            return params;
        }

        public String getPlanDesc() {
            return planDesc;
        }

        public String getPlanName() {
            return planName;
        }

        public String getRemark() {
            return remark;
        }

        public String getReward() {
            return reward;
        }

        public String getRewardRemark() {
            return rewardRemark;
        }

        public String getRewardRemark2() {
            return rewardRemark2;
        }

        public String getSchemeContent() {
            return schemeContent;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getSecondSort() {
            return secondSort;
        }

        public String getSecondSortName() {
            return secondSortName;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }

        public void setAgeLevel(String ageLevel) {
            this.ageLevel = ageLevel;
        }

        public void setAgeLevelName(String ageLevelName) {
            this.ageLevelName = ageLevelName;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public void setClockNum(int clockNum) {
            this.clockNum = clockNum;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setExecuteCycle(String executeCycle) {
            this.executeCycle = executeCycle;
        }

        public void setExecuteNum(int executeNum) {
            this.executeNum = executeNum;
        }

        public void setExecuteWay(String executeWay) {
            this.executeWay = executeWay;
        }

        public void setFirstSort(String firstSort) {
            this.firstSort = firstSort;
        }

        public void setFirstSortName(String firstSortName) {
            this.firstSortName = firstSortName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }

        public void setJoinNum(String joinNum) {
            this.joinNum = joinNum;
        }

        public void setParams(Object params) {
            this.params = params;
        }

        public void setPlanDesc(String planDesc) {
            this.planDesc = planDesc;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setRewardRemark(String rewardRemark) {
            this.rewardRemark = rewardRemark;
        }

        public void setRewardRemark2(String rewardRemark2) {
            this.rewardRemark2 = rewardRemark2;
        }

        public void setSchemeContent(String schemeContent) {
            this.schemeContent = schemeContent;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setSecondSort(String secondSort) {
            this.secondSort = secondSort;
        }

        public void setSecondSortName(String secondSortName) {
            this.secondSortName = secondSortName;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Public no-argument constructor; a fresh instance has 0 in every int field and null in
         * every other field until its setters run.
         */
        public DataDTO(){}
    }
}
