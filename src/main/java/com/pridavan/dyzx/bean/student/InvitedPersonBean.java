/*
 * Carries one student's invitation record inside a BaseBean response: a single DataBean with the
 * student's own name, phone and portrait, the referrer's details, the branch college and several
 * counts. Counts and phone numbers are stored as Strings, and their getters replace null or empty
 * text with a default, so callers can show them without null checks. The remaining getters return
 * the stored value as it is and may return null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

public class InvitedPersonBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * Every field is a String, including the counts, so numeric text is kept as received and never
     * validated here.
     */
    public static class DataBean {
        private String belongBranchCollege;
        private String belongBranchCollegeName;
        private String belongBranchCollegePhone;
        private String currentBoundStudentCount;
        private String headPortrait;
        private String id;
        private String referrer;
        private String referrerHeadPortrait;
        private String referrerName;
        private String referrerPhone;
        private String studentName;
        private String studentNums;
        private String studentPhone;
        private String totalInviteStudentCount;
        private String unboundStudentCount;

        public String getBelongBranchCollege() {
            return belongBranchCollege;
        }

        public String getBelongBranchCollegeName() {
            return belongBranchCollegeName;
        }

        public String getBelongBranchCollegePhone() {
            // TextUtils.isEmpty is true for both null and the empty string, so either becomes "";
            // a value of a single space is not empty and is returned unchanged.
            if(TextUtils.isEmpty(belongBranchCollegePhone))return "";
            return belongBranchCollegePhone;
        }

        public String getCurrentBoundStudentCount() {
            // Counts fall back to "0" rather than "", so a missing count reads as zero and
            // Integer.parseInt on the result cannot fail on null or empty text; non-numeric text
            // such as "abc" still passes through unchanged.
            if(TextUtils.isEmpty(currentBoundStudentCount))return "0";
            return currentBoundStudentCount;
        }

        public String getHeadPortrait() {
            // No fallback here or in the name, id and referrer getters: they return null when the
            // field was never set.
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public String getReferrer() {
            return referrer;
        }

        public String getReferrerHeadPortrait() {
            return referrerHeadPortrait;
        }

        public String getReferrerName() {
            return referrerName;
        }

        public String getReferrerPhone() {
            // Phone fields fall back to "" instead of "0", so an absent number stays blank rather
            // than showing a digit.
            if(TextUtils.isEmpty(referrerPhone))return "";
            return referrerPhone;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentNums() {
            if(TextUtils.isEmpty(studentNums))return "0";
            return studentNums;
        }

        public String getStudentPhone() {
            if(TextUtils.isEmpty(studentPhone))return "";
            return studentPhone;
        }

        public String getTotalInviteStudentCount() {
            if(TextUtils.isEmpty(totalInviteStudentCount))return "0";
            return totalInviteStudentCount;
        }

        public String getUnboundStudentCount() {
            if(TextUtils.isEmpty(unboundStudentCount))return "0";
            return unboundStudentCount;
        }

        public void setBelongBranchCollege(String belongBranchCollege) {
            this.belongBranchCollege = belongBranchCollege;
        }

        public void setBelongBranchCollegeName(String belongBranchCollegeName) {
            this.belongBranchCollegeName = belongBranchCollegeName;
        }

        /**
         * Setters store exactly what they receive, including null; the substitution happens only
         * at read time, so after setting null here getBelongBranchCollegePhone reports "".
         */
        public void setBelongBranchCollegePhone(String belongBranchCollegePhone) {
            this.belongBranchCollegePhone = belongBranchCollegePhone;
        }

        public void setCurrentBoundStudentCount(String currentBoundStudentCount) {
            this.currentBoundStudentCount = currentBoundStudentCount;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReferrer(String referrer) {
            this.referrer = referrer;
        }

        public void setReferrerHeadPortrait(String referrerHeadPortrait) {
            this.referrerHeadPortrait = referrerHeadPortrait;
        }

        public void setReferrerName(String referrerName) {
            this.referrerName = referrerName;
        }

        public void setReferrerPhone(String referrerPhone) {
            this.referrerPhone = referrerPhone;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentNums(String studentNums) {
            this.studentNums = studentNums;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public void setTotalInviteStudentCount(String totalInviteStudentCount) {
            this.totalInviteStudentCount = totalInviteStudentCount;
        }

        public void setUnboundStudentCount(String unboundStudentCount) {
            this.unboundStudentCount = unboundStudentCount;
        }
    }
}
