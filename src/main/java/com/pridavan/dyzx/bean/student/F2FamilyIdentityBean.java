/*
 * Wraps the caller's family identity in a BaseBean response and turns its string fields into
 * decisions: every getter maps null to "", the owner checks compare against "1", and
 * generationValue parses the generation into a bounded int.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

public class F2FamilyIdentityBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String familyIdentity;
        private String familyIdentityName;
        private String generation;
        private String isFamilyOwner;
        private String isSmallFamilyOwner;
        private String studentId;

        /**
         * Getters never return null, which lets the checks below call equals and trim without
         * guarding.
         */
        public String getFamilyIdentity() {
            return familyIdentity == null ? "" : familyIdentity;
        }

        public String getFamilyIdentityName() {
            return familyIdentityName == null ? "" : familyIdentityName;
        }

        public String getGeneration() {
            return generation == null ? "" : generation;
        }

        public String getIsFamilyOwner() {
            return isFamilyOwner == null ? "" : isFamilyOwner;
        }

        public String getIsSmallFamilyOwner() {
            return isSmallFamilyOwner == null ? "" : isSmallFamilyOwner;
        }

        public String getStudentId() {
            return studentId == null ? "" : studentId;
        }

        public void setFamilyIdentity(String familyIdentity) {
            this.familyIdentity = familyIdentity;
        }

        public void setFamilyIdentityName(String familyIdentityName) {
            this.familyIdentityName = familyIdentityName;
        }

        public void setGeneration(String generation) {
            this.generation = generation;
        }

        public void setIsFamilyOwner(String isFamilyOwner) {
            this.isFamilyOwner = isFamilyOwner;
        }

        public void setIsSmallFamilyOwner(String isSmallFamilyOwner) {
            this.isSmallFamilyOwner = isSmallFamilyOwner;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        /**
         * Only the exact string "1" counts; "01", " 1" or an unset field give false.
         */
        public boolean isClanOwner() {
            return "1".equals(getIsFamilyOwner());
        }

        public boolean isSmallOwner() {
            return "1".equals(getIsSmallFamilyOwner());
        }

        /**
         * True when the member owns either the small family or the whole family; with both flags
         * unset the result is false.
         */
        public boolean canInviteClanMembers() {
            return isSmallOwner() || isClanOwner();
        }

        /** 第几世，仅 1～4 有效，否则返回 0。 */
        public int generationValue() {
            // getGeneration never returns null, so trim runs. " 3 " parses to 3, "5" is out of
            // range and gives 0, and "" or "abc" throw NumberFormatException, which the catch
            // turns into 0.
            try {
                int g = Integer.parseInt(getGeneration().trim());
                if (g < 1 || g > 4) {
                    return 0;
                }
                return g;
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
