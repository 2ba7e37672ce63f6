/*
 * Holds a response whose data reports virtual-rights status and a list of child entries. DataBean
 * keeps two separate status fields, an int and a boolean, plus a rights id and a list of
 * ChdInfoBean. Getters for virtualRightsId, planName, studentName and studentPhone turn null or
 * empty into "". Every other getter returns the stored value. All three classes implement
 * Serializable.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * DataBean and ChdInfoBean also implement Serializable. The list elements need this for the data
 * to serialize along with this object.
 */
public class CheckExcellentParentTrialRightsBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Returns the stored list as is. It may be null, and no empty list is substituted.
         */
        public List<ChdInfoBean> getChdInfo() {
            return chdInfo;
        }

        /**
         * isHavingVirtualRights and hasVirtualRights are independent fields; neither is derived
         * from the other. When unset they read as 0 and false.
         */
        public int getIsHavingVirtualRights() {
            return isHavingVirtualRights;
        }

        /**
         * Returns "" when virtualRightsId is null or empty.
         */
        public String getVirtualRightsId() {
            if (TextUtils.isEmpty(virtualRightsId)) {
                return "";
            } else {
                return virtualRightsId;
            }
        }

        public boolean isHasVirtualRights() {
            return hasVirtualRights;
        }

        private int isHavingVirtualRights;
        private boolean hasVirtualRights;
        private String virtualRightsId;
        private List<ChdInfoBean> chdInfo;

        public void setChdInfo(List<ChdInfoBean> chdInfo) {
            this.chdInfo = chdInfo;
        }

        public void setIsHavingVirtualRights(int isHavingVirtualRights) {
            this.isHavingVirtualRights = isHavingVirtualRights;
        }

        public void setHasVirtualRights(boolean hasVirtualRights) {
            this.hasVirtualRights = hasVirtualRights;
        }

        public void setVirtualRightsId(String virtualRightsId) {
            this.virtualRightsId = virtualRightsId;
        }


        /**
         * One child entry. String fields without a fallback (familyId, headPortrait, studentId)
         * can be null. The int fields familyIdentity and studentAge read 0 when unset.
         */
        public static class ChdInfoBean implements Serializable {
            /**
             * planName, studentName and studentPhone all fall back to "", so display code never
             * receives null for these three.
             */
            public String getPlanName() {
                if (TextUtils.isEmpty(planName)) {
                    return "";
                } else {
                    return planName;
                }
            }

            public String getFamilyId() {
                return familyId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getFamilyIdentity() {
                return familyIdentity;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                if (TextUtils.isEmpty(studentName)) {
                    return "";
                } else {
                    return studentName;
                }
            }

            public String getStudentPhone() {
                if (TextUtils.isEmpty(studentPhone)) {
                    return "";
                } else {
                    return studentPhone;
                }
            }

            public int getStudentAge() {
                return studentAge;
            }

            private String planName;
            private String familyId;
            private String headPortrait;
            private int familyIdentity;
            private String studentId;
            private String studentName;
            private String studentPhone;
            private int studentAge;

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public void setFamilyId(String familyId) {
                this.familyId = familyId;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setFamilyIdentity(int familyIdentity) {
                this.familyIdentity = familyIdentity;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }

            public void setStudentAge(int studentAge) {
                this.studentAge = studentAge;
            }
        }
    }
}
