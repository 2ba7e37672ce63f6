/*
 * Holds a response whose data object carries a list of family-member records. Each record has age,
 * identity, body-measurement and age-stage fields, and every one of them is a String. The outer
 * bean owns one DataBean, which owns familyList. Callers walk getData, then getFamilyList, then
 * each FamilyListBean, and any step can yield null because no field is initialised. Several
 * getters swap a null or empty value for a fallback: "" for text such as grade, height, weight and
 * age pattern, and "0" for familyIdentity and studentDevelopType. The remaining getters return the
 * stored value unchanged.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 家庭成员生长发育方案集合
 */
public class FamMemGrowUpPlanListBean extends BaseBean {

    /**
     * data : {"familyList":[{"ageMonth":"3月","familyIdentity":1,"grade":"","id":"","identityCardNo":"","identityLabel":"母亲","nickName":"","sourceType":"","studentAge":"35","studentHeight":"","studentName":"","studentNo":"","studentPhone":"","studentSex":"0","studentWeight":""}]}
     */

    private DataBean data;

    /**
     * Returns null when no data object was set, so check it before asking for the family list.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and FamilyListBean implement Serializable, and their fields are only Strings and a
     * List of FamilyListBean.
     */
    public static class DataBean  implements  Serializable{
        private List<FamilyListBean> familyList;

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * bean; it is null until set.
         */
        public List<FamilyListBean> getFamilyList() {
            return familyList;
        }

        public void setFamilyList(List<FamilyListBean> familyList) {
            this.familyList = familyList;
        }

        /**
         * One family member. Numeric-looking values such as familyIdentity, studentAge and
         * studentSex are kept as Strings, so callers must parse them to get numbers.
         */
        public static class FamilyListBean  implements Serializable {
            /**
             * ageMonth : 3月
             * familyIdentity : 1
             * grade :
             * id :
             * identityCardNo :
             * identityLabel : 母亲
             * nickName :
             * sourceType :
             * studentAge : 35
             * studentHeight :
             * studentName :
             * studentNo :
             * studentPhone :
             * studentSex : 0
             * studentWeight :
             * headPortrait :
             * studentDevelopType :
             * agePattern :
             * agePatternDescription :
             * nameMemo :
             */

            private String ageMonth;
            /**
             * Read through getFamilyIdentity, which turns null or "" into "0".
             */
            private String familyIdentity;
            private String grade;
            private String id;
            private String identityCardNo;
            private String identityLabel;
            private String nickName;
            private String sourceType;
            private String studentAge;
            private String studentHeight;
            private String studentName;
            private String studentNo;
            private String studentPhone;
            private String studentSex;
            private String studentWeight;
            private String headPortrait;
            /**
             * Read through getStudentDevelopType, which also falls back to "0".
             */
            private String studentDevelopType;
            private String agePattern;
            private String agePatternDescription;
            private String nameMemo;



            /**
             * Returns the raw value, which can be null, unlike the age-pattern getters that
             * follow.
             */
            public String getAgeMonth() {
                return ageMonth;
            }

            public String getAgePattern() {
                // TextUtils.isEmpty is true for null and for a zero-length string, so both give
                // "". A string of spaces is not empty and is returned as it is.
                if(TextUtils.isEmpty(agePattern)){
                    return "";
                }else{
                    return agePattern;
                }
            }

            public String getAgePatternDescription() {
                if(TextUtils.isEmpty(agePatternDescription)){
                    return "";
                }else{
                    return agePatternDescription;
                }
            }

            /**
             * The fallback here is "0", not "". A member whose familyIdentity arrived as "" reads
             * as "0", so parsing the result with Integer.parseInt gives 0 instead of throwing
             * NumberFormatException on the empty string.
             */
            public String getFamilyIdentity() {
                if(TextUtils.isEmpty(familyIdentity)){
                    return "0";
                }else{
                    return familyIdentity;
                }
            }


            public String getGrade() {
                if(TextUtils.isEmpty(grade)){
                    return "";
                }else{
                    return grade;
                }
            }


            /**
             * The getters from here through getStudentAge return the field unchanged, so each can
             * be null when the value was never set.
             */
            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getId() {
                return id;
            }

            public String getIdentityCardNo() {
                return identityCardNo;
            }

            public String getIdentityLabel() {
                return identityLabel;
            }

            public String getNameMemo() {
                return nameMemo;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSourceType() {
                return sourceType;
            }

            public String getStudentAge() {
                return studentAge;
            }

            /**
             * Uses the same "0" fallback as getFamilyIdentity, so an absent develop type parses as
             * 0.
             */
            public String getStudentDevelopType() {
                if(TextUtils.isEmpty(studentDevelopType)){
                    return "0";
                }else{
                    return studentDevelopType;
                }
            }

            /**
             * Height and weight fall back to "". A missing height then shows as empty text rather
             * than the word "null" when it is concatenated into a label.
             */
            public String getStudentHeight() {
                if(TextUtils.isEmpty(studentHeight)){
                    return "";
                }else{
                    return studentHeight;
                }
            }

            /**
             * Name, number, phone and sex are returned raw. studentSex has no fallback here, even
             * though the sample shows "0".
             */
            public String getStudentName() {
                return studentName;
            }

            public String getStudentNo() {
                return studentNo;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public String getStudentSex() {
                return studentSex;
            }

            public String getStudentWeight() {
                if(TextUtils.isEmpty(studentWeight)){
                    return "";
                }else{
                    return studentWeight;
                }
            }

            /**
             * Setters store the value as given, with no trimming or checking. An empty string
             * stored here is still replaced by the matching getter's fallback where one exists.
             */
            public void setAgeMonth(String ageMonth) {
                this.ageMonth = ageMonth;
            }

            public void setAgePattern(String agePattern) {
                this.agePattern = agePattern;
            }

            public void setAgePatternDescription(String agePatternDescription) {
                this.agePatternDescription = agePatternDescription;
            }

            public void setFamilyIdentity(String familyIdentity) {
                this.familyIdentity = familyIdentity;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdentityCardNo(String identityCardNo) {
                this.identityCardNo = identityCardNo;
            }

            public void setIdentityLabel(String identityLabel) {
                this.identityLabel = identityLabel;
            }

            public void setNameMemo(String nameMemo) {
                this.nameMemo = nameMemo;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public void setStudentAge(String studentAge) {
                this.studentAge = studentAge;
            }

            public void setStudentDevelopType(String studentDevelopType) {
                this.studentDevelopType = studentDevelopType;
            }

            public void setStudentHeight(String studentHeight) {
                this.studentHeight = studentHeight;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setStudentNo(String studentNo) {
                this.studentNo = studentNo;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }

            public void setStudentSex(String studentSex) {
                this.studentSex = studentSex;
            }

            public void setStudentWeight(String studentWeight) {
                this.studentWeight = studentWeight;
            }
        }
    }
}
