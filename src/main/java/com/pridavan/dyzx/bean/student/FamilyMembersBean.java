/*
 * Holds a payload of family member rows: a top-level bean with two text fields and a list of
 * DataDTO rows. Each row is a flat set of text and int values plus an empty nested ParamsDTO.
 * Every member is a private field behind a plain getter and setter that store and return values
 * unchanged, with no validation, conversion or null handling. Callers reach the rows through
 * getData() and read each DataDTO through its getters; nothing here orders, filters or links the
 * rows.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * Adds only msgX, isFull and data to whatever BaseBean declares. Unlike the other beans in this
 * package it does not itself implement Serializable, so whether instances can go through Java
 * serialization depends only on BaseBean.
 */
public class FamilyMembersBean extends BaseBean {

    private String msgX;
    /**
     * isFull is a String rather than a boolean, so any meaning it has rests on text comparison by
     * callers, and it stays null until setIsFull is called.
     */
    private String isFull;
    /**
     * The list is held by reference: setData stores the caller's list and getData hands back that
     * same object, so a change made through either side shows in both. It is null until set, so
     * callers must check it before iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public String getIsFull() {
        return isFull;
    }

    public String getMsgX() {
        return msgX;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }

    public void setMsgX(String msgX) {
        this.msgX = msgX;
    }

    /**
     * One row of the payload, a flat record of strings and ints with no behaviour beyond its
     * accessors; rows share no state with each other or with the outer bean.
     */
    public static class DataDTO {

        private String searchValue;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        /**
         * Either a ParamsDTO or null; since ParamsDTO declares no members, a non-null value
         * carries no data beyond its presence.
         */
        private ParamsDTO params;
        /**
         * id, studentId and familyId are three independent fields; setting one never fills or
         * checks another, so any link between them comes from whoever sets them.
         */
        private String id;
        private String studentName;
        private String studentPhone;
        private String headPortrait;
        /**
         * birthday, newBornExpectDate and the create and update times are plain Strings, so no
         * format is checked here and callers must parse them and handle null or unexpected text
         * themselves.
         */
        private String birthday;
        private String newBornExpectDate;
        private String studentSex;
        private String memberForm;
        private String rightsName;
        private String referrerName;
        private String registerCreateTime;
        private String maritalStatus;
        private String familyType;
        /**
         * This is a primitive int, so it can never be null and starts at 0, and a row whose count
         * was never set reads the same as one set to 0. The same holds for childrenRank,
         * familyIdentity, sort, studentAge, isAuth, familyRelation and isFamilyOwner.
         */
        private int childNum;
        private String healthBank;
        private String emotionBank;
        private String education;
        private String hobby;
        private String grade;
        private String career;
        private String familyEconomy;
        private int childrenRank;
        private String familyArea;
        private String familyAddress;
        private String studentId;
        private String familyId;
        private int familyIdentity;
        /**
         * Stored apart from the int familyIdentity; nothing here keeps the name and the number
         * consistent.
         */
        private String familyIdentityName;
        private String identityCardNo;
        private int sort;
        /**
         * sortLabel is separate from the int sort; neither setter updates the other.
         */
        private String sortLabel;
        private String teamName;
        private int studentAge;
        /**
         * isAuth is an int, not a boolean, so any int value is accepted and callers decide which
         * values count as set.
         */
        private int isAuth;
        private String delFlag;
        /**
         * delFlag and isEmergencyContact are Strings, so any test against them is a text
         * comparison that must allow for null.
         */
        private String isEmergencyContact;
        private String nurtureForm;
        private String marriageForm;
        private int familyRelation;
        private String createName;
        private int isFamilyOwner;
        /**
         * Defaults to false. It is the only primitive boolean in the row and the only field whose
         * accessors drop the get prefix.
         */
        private boolean isSelect;

        public String getSearchValue() {
            return searchValue;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getRemark() {
            return remark;
        }

        public ParamsDTO getParams() {
            return params;
        }

        public String getId() {
            return id;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNewBornExpectDate() {
            return newBornExpectDate;
        }

        public String getStudentSex() {
            return studentSex;
        }

        public String getMemberForm() {
            return memberForm;
        }

        public String getRightsName() {
            return rightsName;
        }

        public String getReferrerName() {
            return referrerName;
        }

        public String getRegisterCreateTime() {
            return registerCreateTime;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getFamilyType() {
            return familyType;
        }

        public int getChildNum() {
            return childNum;
        }

        public String getHealthBank() {
            return healthBank;
        }

        public String getEmotionBank() {
            return emotionBank;
        }

        public String getEducation() {
            return education;
        }

        public String getHobby() {
            return hobby;
        }

        public String getGrade() {
            return grade;
        }

        public String getCareer() {
            return career;
        }

        public String getFamilyEconomy() {
            return familyEconomy;
        }

        public int getChildrenRank() {
            return childrenRank;
        }

        public String getFamilyArea() {
            return familyArea;
        }

        public String getFamilyAddress() {
            return familyAddress;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getFamilyId() {
            return familyId;
        }

        public int getFamilyIdentity() {
            return familyIdentity;
        }

        public String getFamilyIdentityName() {
            return familyIdentityName;
        }

        public String getIdentityCardNo() {
            return identityCardNo;
        }

        public int getSort() {
            return sort;
        }

        public String getSortLabel() {
            return sortLabel;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getStudentAge() {
            return studentAge;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getIsEmergencyContact() {
            return isEmergencyContact;
        }

        public String getNurtureForm() {
            return nurtureForm;
        }

        public String getMarriageForm() {
            return marriageForm;
        }

        public int getFamilyRelation() {
            return familyRelation;
        }

        public String getCreateName() {
            return createName;
        }

        public int getIsFamilyOwner() {
            return isFamilyOwner;
        }

        /**
         * Named isSelect() rather than getIsSelect(), following the boolean bean convention, so
         * bean-style tools see a property called select even though the field is named isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setParams(ParamsDTO params) {
            this.params = params;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setNewBornExpectDate(String newBornExpectDate) {
            this.newBornExpectDate = newBornExpectDate;
        }

        public void setStudentSex(String studentSex) {
            this.studentSex = studentSex;
        }

        public void setMemberForm(String memberForm) {
            this.memberForm = memberForm;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setReferrerName(String referrerName) {
            this.referrerName = referrerName;
        }

        public void setRegisterCreateTime(String registerCreateTime) {
            this.registerCreateTime = registerCreateTime;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public void setFamilyType(String familyType) {
            this.familyType = familyType;
        }

        public void setChildNum(int childNum) {
            this.childNum = childNum;
        }

        public void setHealthBank(String healthBank) {
            this.healthBank = healthBank;
        }

        public void setEmotionBank(String emotionBank) {
            this.emotionBank = emotionBank;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setCareer(String career) {
            this.career = career;
        }

        public void setFamilyEconomy(String familyEconomy) {
            this.familyEconomy = familyEconomy;
        }

        public void setChildrenRank(int childrenRank) {
            this.childrenRank = childrenRank;
        }

        public void setFamilyArea(String familyArea) {
            this.familyArea = familyArea;
        }

        public void setFamilyAddress(String familyAddress) {
            this.familyAddress = familyAddress;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public void setFamilyIdentity(int familyIdentity) {
            this.familyIdentity = familyIdentity;
        }

        public void setFamilyIdentityName(String familyIdentityName) {
            this.familyIdentityName = familyIdentityName;
        }

        public void setIdentityCardNo(String identityCardNo) {
            this.identityCardNo = identityCardNo;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSortLabel(String sortLabel) {
            this.sortLabel = sortLabel;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setStudentAge(int studentAge) {
            this.studentAge = studentAge;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setIsEmergencyContact(String isEmergencyContact) {
            this.isEmergencyContact = isEmergencyContact;
        }

        public void setNurtureForm(String nurtureForm) {
            this.nurtureForm = nurtureForm;
        }

        public void setMarriageForm(String marriageForm) {
            this.marriageForm = marriageForm;
        }

        public void setFamilyRelation(int familyRelation) {
            this.familyRelation = familyRelation;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setIsFamilyOwner(int isFamilyOwner) {
            this.isFamilyOwner = isFamilyOwner;
        }

        /**
         * The parameter is named select, not isSelect, so the bare assignment needs no this
         * prefix; paired with isSelect() it forms the select property.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Declares no fields or methods, so two instances differ only by identity. Being static,
         * it can be created without an enclosing DataDTO.
         */
        public static class ParamsDTO {
        }
    }
}
