/*
 * Holds a student's detail page response. The wrapper's DataBean carries profile, alliance,
 * small-family and referrer fields, plus a list of ReferrerNodeBean entries, each with a student
 * id and name. Every string getter in both nested classes maps null to "", so display code needs
 * no null checks. The referrer list getter is the exception: it returns the list as stored. The
 * referrerPath string and referrerPathList are kept independently, and neither is derived from the
 * other.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * F2 学员详情页。
 */
public class F2MemberDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String allianceId;

        private String allianceName;

        private String familyRoleName;

        private String headPortrait;

        private String phone;

        private String referrerId;

        private String referrerName;

        private String referrerPath;

        /**
         * Unlike the string fields, this list gets no null fallback, so callers must check it
         * before iterating.
         */
        private List<ReferrerNodeBean> referrerPathList;

        private String sex;

        private String sexName;

        private String smallFamilyId;

        private String smallFamilyName;

        private String smallFamilyRoleName;

        private String studentId;

        private String studentName;

        public String getAllianceId() {
            return str(allianceId);
        }

        public String getAllianceName() {
            return str(allianceName);
        }

        public String getFamilyRoleName() {
            return str(familyRoleName);
        }

        public String getHeadPortrait() {
            return str(headPortrait);
        }

        public String getPhone() {
            return str(phone);
        }

        public String getReferrerId() {
            return str(referrerId);
        }

        public String getReferrerName() {
            return str(referrerName);
        }

        public String getReferrerPath() {
            return str(referrerPath);
        }

        /**
         * Returns the stored list itself. It is null when never set, and changes made through it
         * affect this bean.
         */
        public List<ReferrerNodeBean> getReferrerPathList() {
            return referrerPathList;
        }

        public String getSex() {
            return str(sex);
        }

        public String getSexName() {
            return str(sexName);
        }

        public String getSmallFamilyId() {
            return str(smallFamilyId);
        }

        public String getSmallFamilyName() {
            return str(smallFamilyName);
        }

        public String getSmallFamilyRoleName() {
            return str(smallFamilyRoleName);
        }

        public String getStudentId() {
            return str(studentId);
        }

        public String getStudentName() {
            return str(studentName);
        }

        public void setAllianceId(String allianceId) {
            this.allianceId = allianceId;
        }

        public void setAllianceName(String allianceName) {
            this.allianceName = allianceName;
        }

        public void setFamilyRoleName(String familyRoleName) {
            this.familyRoleName = familyRoleName;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReferrerId(String referrerId) {
            this.referrerId = referrerId;
        }

        public void setReferrerName(String referrerName) {
            this.referrerName = referrerName;
        }

        public void setReferrerPath(String referrerPath) {
            this.referrerPath = referrerPath;
        }

        public void setReferrerPathList(List<ReferrerNodeBean> referrerPathList) {
            this.referrerPathList = referrerPathList;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public void setSmallFamilyId(String smallFamilyId) {
            this.smallFamilyId = smallFamilyId;
        }

        public void setSmallFamilyName(String smallFamilyName) {
            this.smallFamilyName = smallFamilyName;
        }

        public void setSmallFamilyRoleName(String smallFamilyRoleName) {
            this.smallFamilyRoleName = smallFamilyRoleName;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        /**
         * Shared by every string getter in DataBean. A field set to "" and a field that is missing
         * look identical to callers afterwards.
         */
        private static String str(String value) {
            return value == null ? "" : value;
        }
    }

    /**
     * One hop of the referrer chain. Its getters apply the same null-to-empty rule inline rather
     * than through str.
     */
    public static class ReferrerNodeBean {

        private String studentId;

        private String studentName;

        public String getStudentId() {
            return studentId == null ? "" : studentId;
        }

        public String getStudentName() {
            return studentName == null ? "" : studentName;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }
    }
}
