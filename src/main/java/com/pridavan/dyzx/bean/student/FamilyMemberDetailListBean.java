/*
 * Holds a list of family members. Each has an identity, portrait, id, an int age, name, phone, sex
 * and an optional array of Float coordinates. The outer bean owns one DataBean, which owns
 * familyList. getFamilyIdentity and getStudentSex swap null or empty for "0". ageCoord is absent
 * from the sample fields and stays null until setAgeCoord supplies an array.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FamilyMemberDetailListBean extends BaseBean implements Serializable {

    /**data : {"familyList":[]}       familyList:[{
     familyIdentity:
     headPortrait:
     id:
     studentAge:
     studentName:
     studentPhone:
     studentSex:
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<RowsBean> familyList;

        public List<RowsBean> getFamilyList() {
            return familyList;
        }

        public void setFamilyList(List<RowsBean> familyList) {
            this.familyList = familyList;
        }

        /**
         * One member. studentAge is the only int; the remaining fields, apart from the coordinate
         * array, are Strings.
         */
        public static class RowsBean implements Serializable{

            private String familyIdentity;
            private String headPortrait;
            private String id;
            /**
             * Because this is an int, a missing age reads as 0 rather than null.
             * FamMemGrowUpPlanListBean keeps studentAge as a String.
             */
            private int studentAge;
            private String studentName;
            private String studentPhone;
            private String studentSex;

            /**
             * Starts as null explicitly and is not among the sample fields above. getAgeCoord
             * returns null until setAgeCoord stores an array, and since the elements are Float
             * objects, they can be null too.
             */
            private Float[] ageCoord=null;

            /**
             * Returns the array itself, so writing into it changes this row.
             */
            public Float[] getAgeCoord() {
                return ageCoord;
            }

            /**
             * A null or empty identity reads as "0", so it can be parsed as a number without a
             * check.
             */
            public String getFamilyIdentity() {
                if (TextUtils.isEmpty(familyIdentity)) {
                    return "0";
                } else {
                    return familyIdentity;
                }
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getId() {
                return id;
            }

            public int getStudentAge() {
                return studentAge;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            /**
             * Also falls back to "0"; it never returns "" or null.
             */
            public String getStudentSex() {
                if (TextUtils.isEmpty(studentSex)) {
                    return "0";
                } else {
                    return studentSex;
                }
            }

            /**
             * Stores the given array reference rather than a copy.
             */
            public void setAgeCoord(Float[] ageCoord) {
                this.ageCoord = ageCoord;
            }

            public void setFamilyIdentity(String familyIdentity) {
                this.familyIdentity = familyIdentity;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStudentAge(int studentAge) {
                this.studentAge = studentAge;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }

            public void setStudentSex(String studentSex) {
                this.studentSex = studentSex;
            }
        }
    }
}
