/*
 * Holds one page of family members inside a single DataBean, together with a total count and an
 * isFull flag. Each RowsBean is one member. Sex, identity, ownership, auth, marital status, age
 * and relation are ints here, so a missing value reads as 0 instead of null. createTime is a list
 * of integers, and isEmergencyContact is the only field whose getter has a fallback, returning
 * "0". A boolean select flag, absent from the documented fields, starts false and changes only
 * through setSelect.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FamilyMemberListBean extends BaseBean implements Serializable {

    /**
     * data : {"rows":[],"total":8 ， "isFull" : 1    //  家庭成员是否已满（ 1是，0 否）
     */

    private DataBean data;

    /**
     * Null until set; callers check it before reading rows.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         *   "isFull" : 1    //  家庭成员是否已满（ 1是，0 否）
         */
        private int isFull;


        /**
         * identityCardNo :
         * birthday :
         * studentSex : 0
         * headPortrait :
         * studentName :
         * isEmergencyContact :
         * familyIdentity : 3
         * studentPhone :
         * familId : 73
         * createTime : []
         * isFamilyOwner : 0
         * isAuth : 3  是否认证 1登录用户有关联家庭成员 2代表登录用户的手机号在实名信息表里有信息 3未认证
         * studentId : 241
         * maritalStatus : 0
         */

        private List<RowsBean> rows;

        /**
         * total is kept as received and is not derived from rows. The sample shows total 8
         * alongside an empty rows array, so the count cannot be taken from the list length.
         */
        private int total;

        /**
         * Returns 0 when isFull was never set, which cannot be told apart from an explicit 0.
         */
        public int getIsFull() {
            return isFull;
        }

        public void setIsFull(int isFull) {
            this.isFull = isFull;
        }

        /**
         * Returns the list itself, or null when none was set.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One member row, mixing int codes with String ids and text.
         */
        public static class RowsBean implements Serializable{
            private String identityCardNo;
            private String birthday;
            /**
             * An int here, unlike the String studentSex in the other beans; a missing value reads
             * as 0.
             */
            private int studentSex;
            private String headPortrait;
            private String studentName;
            /**
             * A String, unlike most of its int neighbours, so it can be null. Its getter falls
             * back to "0".
             */
            private String isEmergencyContact;
            private int familyIdentity;
            private String studentPhone;
            /**
             * A String, even though the sample value 73 is numeric.
             */
            private String familId;
            /**
             * A list of integers rather than a date string. The sample shows [], and the getter
             * returns the list itself or null.
             */
            private List<Integer> createTime;
            private int isFamilyOwner;
            /**
             * An int field, so an absent value reads as 0, which is none of the values 1 to 3
             * listed above.
             */
            private int isAuth;
            private String studentId;
            private int maritalStatus;
            /**
             * Not part of the documented fields. It starts false and changes only through
             * setSelect.
             */
            private boolean select = false;
            /**
             * studentAge and familyRelation do not appear in the sample fields above; each reads 0
             * until set.
             */
            private int studentAge;
            private int familyRelation;

            public String getBirthday() {
                return birthday;
            }

            public List<Integer> getCreateTime() {
                return createTime;
            }

            public String getFamilId() {
                return familId;
            }

            public int getFamilyIdentity() {
                return familyIdentity;
            }

            public int getFamilyRelation() {
                return familyRelation;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getIdentityCardNo() {
                return identityCardNo;
            }

            public int getIsAuth() {
                return isAuth;
            }

            /**
             * Returns "0" for null or empty, so comparing the result with "1" gives false for a
             * member whose flag is missing.
             */
            public String getIsEmergencyContact() {
                if(TextUtils.isEmpty(isEmergencyContact)){
                    return "0";
                }else{
                    return isEmergencyContact;
                }
            }

            public int getIsFamilyOwner() {
                return isFamilyOwner;
            }

            public int getMaritalStatus() {
                return maritalStatus;
            }

            public int getStudentAge() {
                return studentAge;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public int getStudentSex() {
                return studentSex;
            }

            /**
             * Reports only the local select flag and false until setSelect(true) is called.
             */
            public boolean isSelect() {
                return select;
            }

            /**
             * Setters store values unchanged; no range checks are applied to the int codes.
             */
            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCreateTime(List<Integer> createTime) {
                this.createTime = createTime;
            }

            public void setFamilId(String familId) {
                this.familId = familId;
            }

            public void setFamilyIdentity(int familyIdentity) {
                this.familyIdentity = familyIdentity;
            }

            public void setFamilyRelation(int familyRelation) {
                this.familyRelation = familyRelation;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setIdentityCardNo(String identityCardNo) {
                this.identityCardNo = identityCardNo;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }

            public void setIsEmergencyContact(String isEmergencyContact) {
                this.isEmergencyContact = isEmergencyContact;
            }

            public void setIsFamilyOwner(int isFamilyOwner) {
                this.isFamilyOwner = isFamilyOwner;
            }

            public void setMaritalStatus(int maritalStatus) {
                this.maritalStatus = maritalStatus;
            }

            /**
             * Changes only this row; nothing here clears the select flag on other rows.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setStudentAge(int studentAge) {
                this.studentAge = studentAge;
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

            public void setStudentSex(int studentSex) {
                this.studentSex = studentSex;
            }
        }
    }
}
