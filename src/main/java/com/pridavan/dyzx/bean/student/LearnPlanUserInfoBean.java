/*
 * Holds one student's learning-plan profile inside a BaseBean response: career, education, family,
 * marriage, membership and nurture details, plus an id, an identity card number, a child count and
 * an expected newborn date. Most details come as a display text with a matching Code field. Every
 * field is a String, set and read without validation. Most getters replace null or empty text with
 * "" so callers can use the text directly; getFosterrelaForm, getId and getOthersCareerInfo are
 * the exceptions and may return null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class LearnPlanUserInfoBean extends BaseBean implements Serializable {
    /**
     * Null if the response carried no data object, so it must be checked before any DataBean
     * getter is reached.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields come in text and code pairs such as career and careerCode; nothing here keeps a pair
     * consistent, so setting one leaves the other as it was.
     */
    public static class DataBean implements Serializable {
        private String career;
        private String careerCode;
        private String childNum;
        private String education;
        private String educationCode;
        private String familyAddress;
        private String familyArea;
        private String familyEconomy;
        private String familyEconomyCode;
        private String familyId;
        private String familyIdentity;
        private String fosterrelaForm;
        private String fosterrelaFormCode;
        private String id;
        private String identityCardNo;
        private String marriageForm;
        private String marriageFormCode;
        private String memberForm;
        private String memberFormCode;
        private String newBornExpectDate;
        private String nurtureForm;
        private String nurtureFormCode;
        private String othersCareerInfo;
        private String studentName;

        public String getCareer() {
            // TextUtils.isEmpty covers null and "", so both come back as ""; whitespace such as "
            // " is not empty and is returned unchanged.
            if(TextUtils.isEmpty(career))return "";
            return career;
        }

        public String getCareerCode() {
            if(TextUtils.isEmpty(careerCode))return "";
            return careerCode;
        }

        public String getChildNum() {
            // childNum is text and falls back to "", not "0", so code converting it to a number
            // has to handle the empty result.
            if(TextUtils.isEmpty(childNum))return "";
            return childNum;
        }

        public String getEducation() {
            if(TextUtils.isEmpty(education))return "";
            return education;
        }

        public String getEducationCode() {
            if(TextUtils.isEmpty(educationCode))return "";
            return educationCode;
        }

        public String getFamilyAddress() {
            if(TextUtils.isEmpty(familyAddress))return "";
            return familyAddress;
        }

        public String getFamilyArea() {
            if(TextUtils.isEmpty(familyArea))return "";
            return familyArea;
        }

        public String getFamilyEconomy() {
            if(TextUtils.isEmpty(familyEconomy))return "";
            return familyEconomy;
        }

        public String getFamilyEconomyCode() {
            if(TextUtils.isEmpty(familyEconomyCode))return "";
            return familyEconomyCode;
        }

        public String getFamilyId() {
            if(TextUtils.isEmpty(familyId))return "";
            return familyId;
        }

        public String getFamilyIdentity() {
            if(TextUtils.isEmpty(familyIdentity))return "";
            return familyIdentity;
        }

        public String getFosterrelaForm() {
            // No fallback here, unlike getFosterrelaFormCode below: a missing value returns null.
            return fosterrelaForm;
        }

        public String getFosterrelaFormCode() {
            if(TextUtils.isEmpty(fosterrelaFormCode))return "";
            return fosterrelaFormCode;
        }

        public String getId() {
            // Returns null when no id was set.
            return id;
        }

        public String getIdentityCardNo() {
            // Null and empty both become "", so a caller cannot tell an absent card number from an
            // empty one.
            if(TextUtils.isEmpty(identityCardNo))return "";
            return identityCardNo;
        }

        public String getMarriageForm() {
            if(TextUtils.isEmpty(marriageForm))return "";
            return marriageForm;
        }

        public String getMarriageFormCode() {
            if(TextUtils.isEmpty(marriageFormCode))return "";
            return marriageFormCode;
        }

        public String getMemberForm() {
            if(TextUtils.isEmpty(memberForm))return "";
            return memberForm;
        }

        public String getMemberFormCode() {
            if(TextUtils.isEmpty(memberFormCode))return "";
            return memberFormCode;
        }

        public String getNewBornExpectDate() {
            // The date stays as text in whatever format it arrived in; nothing here parses or
            // checks it.
            if(TextUtils.isEmpty(newBornExpectDate))return "";
            return newBornExpectDate;
        }

        public String getNurtureForm() {
            if(TextUtils.isEmpty(nurtureForm))return "";
            return nurtureForm;
        }

        public String getNurtureFormCode() {
            if(TextUtils.isEmpty(nurtureFormCode))return "";
            return nurtureFormCode;
        }

        public String getOthersCareerInfo() {
            // Returns the field unchanged, so it can be null, whereas the getter of the same name
            // in LearnPlanDictionInfoBean substitutes "".
            return othersCareerInfo;
        }

        public String getStudentName() {
            if(TextUtils.isEmpty(studentName))return "";
            return studentName;
        }

        /**
         * Setters store values as given, including null; only the getters substitute, so after
         * setCareer(null) getCareer still returns "".
         */
        public void setCareer(String career) {
            this.career = career;
        }

        public void setCareerCode(String careerCode) {
            this.careerCode = careerCode;
        }

        public void setChildNum(String childNum) {
            this.childNum = childNum;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setEducationCode(String educationCode) {
            this.educationCode = educationCode;
        }

        public void setFamilyAddress(String familyAddress) {
            this.familyAddress = familyAddress;
        }

        public void setFamilyArea(String familyArea) {
            this.familyArea = familyArea;
        }

        public void setFamilyEconomy(String familyEconomy) {
            this.familyEconomy = familyEconomy;
        }

        public void setFamilyEconomyCode(String familyEconomyCode) {
            this.familyEconomyCode = familyEconomyCode;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public void setFamilyIdentity(String familyIdentity) {
            this.familyIdentity = familyIdentity;
        }

        public void setFosterrelaForm(String fosterrelaForm) {
            this.fosterrelaForm = fosterrelaForm;
        }

        public void setFosterrelaFormCode(String fosterrelaFormCode) {
            this.fosterrelaFormCode = fosterrelaFormCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentityCardNo(String identityCardNo) {
            this.identityCardNo = identityCardNo;
        }

        public void setMarriageForm(String marriageForm) {
            this.marriageForm = marriageForm;
        }

        public void setMarriageFormCode(String marriageFormCode) {
            this.marriageFormCode = marriageFormCode;
        }

        public void setMemberForm(String memberForm) {
            this.memberForm = memberForm;
        }

        public void setMemberFormCode(String memberFormCode) {
            this.memberFormCode = memberFormCode;
        }

        public void setNewBornExpectDate(String newBornExpectDate) {
            this.newBornExpectDate = newBornExpectDate;
        }

        public void setNurtureForm(String nurtureForm) {
            this.nurtureForm = nurtureForm;
        }

        public void setNurtureFormCode(String nurtureFormCode) {
            this.nurtureFormCode = nurtureFormCode;
        }

        public void setOthersCareerInfo(String othersCareerInfo) {
            this.othersCareerInfo = othersCareerInfo;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }
    }
}
