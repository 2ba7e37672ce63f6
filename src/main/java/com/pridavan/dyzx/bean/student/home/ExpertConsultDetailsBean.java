/*
 * Holds one expert's detail record as a wrapper whose single data field carries a DataBean of
 * string-typed profile, counter, flag and price values plus a list of names. Most getters
 * substitute a fallback when the stored value is null or has length zero, using TextUtils.isEmpty:
 * text and identifier fields fall back to an empty string, and counter, flag, code and price
 * fields fall back to "0". The getters for identityName and knowledgeGraphNames return the stored
 * value unchanged, so callers of those two must still handle null. Both classes implement
 * Serializable, so the wrapper and its nested record can go through Java serialization together.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 专家详情信息
 */

public class ExpertConsultDetailsBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called; getData hands back this same reference, so changes made
     * through it alter this wrapper's record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing
     * ExpertConsultDetailsBean instance; every field is a String or a list, so numbers and flags
     * stay as text and callers parse them if needed.
     */
    public static class DataBean implements Serializable {

        private String teacherId;
        private String teacherName;
        private String identityName;
        private String personalPortrait;
        private String headPortrait;
        private String agreeNum;
        private String followNum;
        private String beFollowNum;
        private String isConcern;
        private String code;
        private String teacherLabel;
        private String isHavingExcellentParents;
        private String isHavingPhoneSchedule;
        private String isHavingLiveSchedule;
        private String phoneFreeFlag;
        private String liveFreeFlag;
        private String phoneConsultPrice;
        private String liveConsultPrice;
        private String studentId;
        private List<String> knowledgeGraphNames;

        public String getTeacherId() {
            // TextUtils.isEmpty is true for both null and "", so a missing id reads as "" and
            // callers can call string methods on it without a null check; a value of one space is
            // not empty and is returned as is.
            if (TextUtils.isEmpty(teacherId)){
                return "";
            }
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            if (TextUtils.isEmpty(teacherName)){
                return "";
            }
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getIdentityName() {
            // No fallback here: a missing identity name is returned as null, unlike the names
            // around it.
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public String getPersonalPortrait() {
            if (TextUtils.isEmpty(personalPortrait)){
                return "";
            }
            return personalPortrait;
        }

        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        public String getHeadPortrait() {
            if (TextUtils.isEmpty(headPortrait)){
                return "";
            }
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getAgreeNum() {
            // Counters default to the text "0" rather than "", so a caller that parses the result,
            // for example with Integer.parseInt, gets 0 for a missing value instead of a
            // NumberFormatException; a non-numeric value such as "1.2k" is still passed through
            // unchanged.
            if (TextUtils.isEmpty(agreeNum)){
                return "0";
            }
            return agreeNum;
        }

        public void setAgreeNum(String agreeNum) {
            this.agreeNum = agreeNum;
        }

        public String getFollowNum() {
            if (TextUtils.isEmpty(followNum)){
                return "0";
            }
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

        public String getBeFollowNum() {
            if (TextUtils.isEmpty(beFollowNum)){
                return "0";
            }
            return beFollowNum;
        }

        public void setBeFollowNum(String beFollowNum) {
            this.beFollowNum = beFollowNum;
        }

        public String getIsConcern() {
            // Same "0" fallback as the counters; this class only stores and returns the text and
            // does not restrict which other values it holds.
            if (TextUtils.isEmpty(isConcern)){
                return "0";
            }
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
        }

        public String getCode() {
            if (TextUtils.isEmpty(code)){
                return "0";
            }
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTeacherLabel() {
            if (TextUtils.isEmpty(teacherLabel)){
                return "";
            }
            return teacherLabel;
        }

        public void setTeacherLabel(String teacherLabel) {
            this.teacherLabel = teacherLabel;
        }

        public String getIsHavingExcellentParents() {
            if (TextUtils.isEmpty(isHavingExcellentParents)){
                return "0";
            }
            return isHavingExcellentParents;
        }

        public void setIsHavingExcellentParents(String isHavingExcellentParents) {
            this.isHavingExcellentParents = isHavingExcellentParents;
        }

        public String getIsHavingPhoneSchedule() {
            if (TextUtils.isEmpty(isHavingPhoneSchedule)){
                return "0";
            }
            return isHavingPhoneSchedule;
        }

        public void setIsHavingPhoneSchedule(String isHavingPhoneSchedule) {
            this.isHavingPhoneSchedule = isHavingPhoneSchedule;
        }

        public String getIsHavingLiveSchedule() {
            if (TextUtils.isEmpty(isHavingLiveSchedule)){
                return "0";
            }
            return isHavingLiveSchedule;
        }

        public void setIsHavingLiveSchedule(String isHavingLiveSchedule) {
            this.isHavingLiveSchedule = isHavingLiveSchedule;
        }

        public String getPhoneFreeFlag() {
            if (TextUtils.isEmpty(phoneFreeFlag)){
                return "0";
            }
            return phoneFreeFlag;
        }

        public void setPhoneFreeFlag(String phoneFreeFlag) {
            this.phoneFreeFlag = phoneFreeFlag;
        }

        public String getLiveFreeFlag() {
            if (TextUtils.isEmpty(liveFreeFlag)){
                return "0";
            }
            return liveFreeFlag;
        }

        public void setLiveFreeFlag(String liveFreeFlag) {
            this.liveFreeFlag = liveFreeFlag;
        }

        public String getPhoneConsultPrice() {
            // The fallback "0" and a stored "0.00" are different strings, so equals on the result
            // tells them apart while a numeric parse does not.
            if (TextUtils.isEmpty(phoneConsultPrice)){
                return "0";
            }
            return phoneConsultPrice;
        }

        public void setPhoneConsultPrice(String phoneConsultPrice) {
            this.phoneConsultPrice = phoneConsultPrice;
        }

        public String getLiveConsultPrice() {
            if (TextUtils.isEmpty(liveConsultPrice)){
                return "0";
            }
            return liveConsultPrice;
        }

        public void setLiveConsultPrice(String liveConsultPrice) {
            this.liveConsultPrice = liveConsultPrice;
        }

        public String getStudentId() {
            // Empty-string fallback like the other identifiers, so the result is never null.
            if (TextUtils.isEmpty(studentId)){
                return "";
            }
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public List<String> getKnowledgeGraphNames() {
            // Returns the stored list reference itself, or null when none was set; no empty-list
            // fallback is applied.
            return knowledgeGraphNames;
        }

        public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
            this.knowledgeGraphNames = knowledgeGraphNames;
        }
    }
}
