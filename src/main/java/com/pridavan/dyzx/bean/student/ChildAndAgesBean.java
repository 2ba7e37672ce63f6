/*
 * Carries a payload of two independent lists, wrapped in Data and held by the outer bean. One list
 * holds family members (FamilyInfo) and the other holds age categories (GsCategoryInfo). Both
 * entry types have a boolean isSelect that starts false and changes only through setSelect. Every
 * method stores or returns one field, so nothing here ties a FamilyInfo's currentCategoryId to any
 * GsCategoryInfo id.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ChildAndAgesBean extends BaseBean {


    /**
     * Null until setData is called, so a fresh outer bean returns null from getData even though
     * Data's own constructor pre-fills its lists.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Describes one age category by two ints (ageStart, ageEnd) and several string fields. Each
     * field is set on its own, and nothing here checks them against each other or requires
     * ageStart <= ageEnd.
     */
    public static class GsCategoryInfo {

        private String ageDisplay;
        /**
         * Defaults to 0 when never set, so an unset range reads as 0 to 0 rather than as missing.
         */
        private int ageEnd;
        private String ageInMonths;
        private String ageInMonthsId;
        private String ageRange;
        private int ageStart;
        private int categoryLevel;
        private String id;
        /**
         * The accessors are named isSelect/setSelect, so the bean property derived from them is
         * "select" while the field itself is "isSelect".
         */
        private boolean isSelect;
        private int status;

        public String getAgeDisplay() {
            return ageDisplay;
        }

        public int getAgeEnd() {
            return ageEnd;
        }

        public String getAgeInMonths() {
            return ageInMonths;
        }

        public String getAgeInMonthsId() {
            return ageInMonthsId;
        }

        public String getAgeRange() {
            return ageRange;
        }

        public int getAgeStart() {
            return ageStart;
        }

        public int getCategoryLevel() {
            return categoryLevel;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setAgeDisplay(String ageDisplay) {
            this.ageDisplay = ageDisplay;
        }

        public void setAgeEnd(int ageEnd) {
            this.ageEnd = ageEnd;
        }

        public void setAgeInMonths(String ageInMonths) {
            this.ageInMonths = ageInMonths;
        }

        public void setAgeInMonthsId(String ageInMonthsId) {
            this.ageInMonthsId = ageInMonthsId;
        }

        public void setAgeRange(String ageRange) {
            this.ageRange = ageRange;
        }

        public void setAgeStart(int ageStart) {
            this.ageStart = ageStart;
        }

        public void setCategoryLevel(int categoryLevel) {
            this.categoryLevel = categoryLevel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One family member. monthAge and studentAge are plain stored ints, not computed from
     * birthday, so a caller that changes birthday must update both itself to keep them consistent.
     */
    public static class FamilyInfo {

        private String birthday;
        private String id;
        private int monthAge;
        private int studentAge;
        private String studentId;
        private String studentName;
        /**
         * Starts as an empty string, so a new FamilyInfo returns non-null from
         * getCurrentCategoryId; setCurrentCategoryId(null) can still make it null.
         */
        private String currentCategoryId="";
        private boolean isSelect;

        public String getBirthday() {
            return birthday;
        }

        public String getCurrentCategoryId() {
            return currentCategoryId;
        }

        public String getId() {
            return id;
        }

        public int getMonthAge() {
            return monthAge;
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

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCurrentCategoryId(String currentCategoryId) {
            this.currentCategoryId = currentCategoryId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMonthAge(int monthAge) {
            this.monthAge = monthAge;
        }

        public void setStudentAge(int studentAge) {
            this.studentAge = studentAge;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }
    }

    /**
     * The no-arg constructor makes each list an empty ArrayList, so a Data built with new never
     * starts with null lists.
     */
    public static class Data {

        private List<FamilyInfo> familyInfo;
        private List<GsCategoryInfo> gsCategoryInfo;

        public Data() {
            familyInfo = new ArrayList<>();
            gsCategoryInfo = new ArrayList<>();
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing the result changes
         * this Data directly.
         */
        public List<FamilyInfo> getFamilyInfo() {
            return familyInfo;
        }

        public List<GsCategoryInfo> getGsCategoryInfo() {
            return gsCategoryInfo;
        }

        /**
         * Stores the reference as given, including null, which undoes the constructor's empty-list
         * default.
         */
        public void setFamilyInfo(List<FamilyInfo> familyInfo) {
            this.familyInfo = familyInfo;
        }

        public void setGsCategoryInfo(List<GsCategoryInfo> gsCategoryInfo) {
            this.gsCategoryInfo = gsCategoryInfo;
        }
    }

}
