/*
 * Holds a response whose data is one record of twenty fields. Eighteen are strings,
 * familyScholarship is an int and params is a ParamsBean. Setters store values as given. Only
 * getId substitutes a value, returning "" for null or empty, and every other getter returns the
 * field as stored. ParamsBean declares no fields, so it carries no data beyond being present or
 * null.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

public class CreateFamilyInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Time fields such as createTime, updateTime and upgradeTime are plain strings. No parsing or
     * format check happens here.
     */
    public static class DataBean {
        private String delFlag;
        private String emotionBank;
        private String updateBy;
        private String upgradeTime;
        private String updateTime;
        private String id;
        private String remark;
        private String familyIdentity;
        private String memberDelFlag;
        private String createTime;
        private String createBy;
        private String studentId;
        private String healthBank;
        private String familyType;
        private String childNum;
        /**
         * The only primitive field. It reads 0 when never set, so an unset value cannot be told
         * apart from a stored zero.
         */
        private int familyScholarship;
        private String studentName;
        private String searchValue;
        /**
         * Typed as a single String despite the list-like name. Whatever it holds is passed through
         * unparsed.
         */
        private String baseStudentFamilyMemberList;
        /**
         * Null until setParams is called. getParams returns it without substitution.
         */
        private ParamsBean params;

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setEmotionBank(String emotionBank) {
            this.emotionBank = emotionBank;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpgradeTime(String upgradeTime) {
            this.upgradeTime = upgradeTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setFamilyIdentity(String familyIdentity) {
            this.familyIdentity = familyIdentity;
        }

        public void setMemberDelFlag(String memberDelFlag) {
            this.memberDelFlag = memberDelFlag;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setHealthBank(String healthBank) {
            this.healthBank = healthBank;
        }

        public void setFamilyType(String familyType) {
            this.familyType = familyType;
        }

        public void setChildNum(String childNum) {
            this.childNum = childNum;
        }

        public void setFamilyScholarship(int familyScholarship) {
            this.familyScholarship = familyScholarship;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setBaseStudentFamilyMemberList(String baseStudentFamilyMemberList) {
            this.baseStudentFamilyMemberList = baseStudentFamilyMemberList;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getEmotionBank() {
            return emotionBank;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpgradeTime() {
            return upgradeTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns "" for a null or empty id. For example, an unset id yields "" rather than null,
         * so string concatenation and equality checks on it do not throw.
         */
        public String getId() {
            if (TextUtils.isEmpty(id)){
                return "";
            }else {
                return id;
            }
        }

        /**
         * This and the getters that follow return their fields directly, so each may be null.
         */
        public String getRemark() {
            return remark;
        }

        public String getFamilyIdentity() {
            return familyIdentity;
        }

        public String getMemberDelFlag() {
            return memberDelFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getHealthBank() {
            return healthBank;
        }

        public String getFamilyType() {
            return familyType;
        }

        public String getChildNum() {
            return childNum;
        }

        public int getFamilyScholarship() {
            return familyScholarship;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getBaseStudentFamilyMemberList() {
            return baseStudentFamilyMemberList;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        /**
         * Declares no fields or methods. An instance holds no values, and code can only test
         * whether params is null.
         */
        public static class ParamsBean {
        }
    }
}
