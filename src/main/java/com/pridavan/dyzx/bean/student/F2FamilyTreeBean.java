/*
 * Models a family tree response as nested beans. DataBean holds family totals and a list of
 * generations, each TreeGenerationBean holds couples, and each TreeCoupleBean holds its members
 * plus a list of child strings. Counts arrive as strings and intOf turns them into ints, giving 0
 * for anything unparsable. String getters map null to "", while list getters and the Boolean owner
 * flag return what was stored, so callers walking the tree must handle null lists themselves.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class F2FamilyTreeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top level of the tree; each of the three count strings has both a raw getter and an int
     * variant.
     */
    public static class DataBean {
        private String familyId;
        private String familyName;
        private String generationCount;
        private String memberCount;
        private String smallFamilyCount;
        /**
         * generations is the root list; the tree below it is walked as generation, then couples,
         * then members.
         */
        private List<TreeGenerationBean> generations;

        public String getFamilyId() {
            return familyId == null ? "" : familyId;
        }

        public String getFamilyName() {
            return familyName == null ? "" : familyName;
        }

        public String getGenerationCount() {
            return generationCount == null ? "" : generationCount;
        }

        public String getMemberCount() {
            return memberCount == null ? "" : memberCount;
        }

        public String getSmallFamilyCount() {
            return smallFamilyCount == null ? "" : smallFamilyCount;
        }

        /**
         * Returned as stored; may be null when no generations were set.
         */
        public List<TreeGenerationBean> getGenerations() {
            return generations;
        }

        /** 解析失败时返回 0。 */
        private static int intOf(String raw) {
            // Any exception ends in 0, so null input (NullPointerException from trim), "", "abc"
            // and values past int range all give 0. " 12 " gives 12 because of the trim, and "-3"
            // parses to -3.
            try {
                return Integer.parseInt(raw.trim());
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Callers cannot tell a real count of 0 from a missing or malformed one, since both return
         * 0.
         */
        public int generationCountValue() {
            return intOf(getGenerationCount());
        }

        public int memberCountValue() {
            return intOf(getMemberCount());
        }

        public int smallFamilyCountValue() {
            return intOf(getSmallFamilyCount());
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setGenerationCount(String generationCount) {
            this.generationCount = generationCount;
        }

        public void setMemberCount(String memberCount) {
            this.memberCount = memberCount;
        }

        public void setSmallFamilyCount(String smallFamilyCount) {
            this.smallFamilyCount = smallFamilyCount;
        }

        public void setGenerations(List<TreeGenerationBean> generations) {
            this.generations = generations;
        }
    }

    /**
     * One generation of the tree, holding its couples; generationNo and generationName are kept as
     * strings with no parsing.
     */
    public static class TreeGenerationBean {
        private String generationNo;
        private String generationName;
        private List<TreeCoupleBean> couples;

        public String getGenerationNo() {
            return generationNo == null ? "" : generationNo;
        }

        public String getGenerationName() {
            return generationName == null ? "" : generationName;
        }

        /**
         * May be null; no empty list is substituted.
         */
        public List<TreeCoupleBean> getCouples() {
            return couples;
        }

        public void setGenerationNo(String generationNo) {
            this.generationNo = generationNo;
        }

        public void setGenerationName(String generationName) {
            this.generationName = generationName;
        }

        public void setCouples(List<TreeCoupleBean> couples) {
            this.couples = couples;
        }
    }

    /**
     * Groups the members of one couple with the children listed under it; married is a primitive,
     * so it is false until set.
     */
    public static class TreeCoupleBean {
        private String coupleId;
        private boolean married;
        private List<TreeMemberBean> members;
        private List<String> children;

        public String getCoupleId() {
            return coupleId == null ? "" : coupleId;
        }

        public boolean isMarried() {
            return married;
        }

        public List<TreeMemberBean> getMembers() {
            return members;
        }

        /**
         * Children are plain strings, not member beans, and the list may be null.
         */
        public List<String> getChildren() {
            return children;
        }

        public void setCoupleId(String coupleId) {
            this.coupleId = coupleId;
        }

        public void setMarried(boolean married) {
            this.married = married;
        }

        public void setMembers(List<TreeMemberBean> members) {
            this.members = members;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }
    }

    /**
     * One person shown in the tree; every String getter maps null to "", but the owner flag is a
     * Boolean that can be null.
     */
    public static class TreeMemberBean {
        private String studentId;
        private String studentName;
        private String headPortrait;
        private String titleName;
        private String familyIdentity;
        private String smallFamilyId;
        private String smallFamilyName;
        private String generation;
        private String generationNo;
        private String spouseId;
        private String studentSex;
        private Boolean isFamilyOwner;
        /**
         * A primitive, so an unset creator flag is false, unlike isFamilyOwner, which can stay
         * null.
         */
        private boolean isCreator;

        public String getStudentId() {
            return studentId == null ? "" : studentId;
        }

        public String getStudentName() {
            return studentName == null ? "" : studentName;
        }

        public String getHeadPortrait() {
            return headPortrait == null ? "" : headPortrait;
        }

        public String getTitleName() {
            return titleName == null ? "" : titleName;
        }

        /**
         * titleName wins when non-empty, otherwise studentName is used; with both unset the result
         * is "". Example: titleName "" and studentName "A" gives "A".
         */
        public String displayName() {
            return getTitleName().length() > 0 ? getTitleName() : getStudentName();
        }

        public String getFamilyIdentity() {
            return familyIdentity == null ? "" : familyIdentity;
        }

        public String getSmallFamilyId() {
            return smallFamilyId == null ? "" : smallFamilyId;
        }

        public String getSmallFamilyName() {
            return smallFamilyName == null ? "" : smallFamilyName;
        }

        public String getGeneration() {
            return generation == null ? "" : generation;
        }

        public String getGenerationNo() {
            return generationNo == null ? "" : generationNo;
        }

        public String getSpouseId() {
            return spouseId == null ? "" : spouseId;
        }

        public String getStudentSex() {
            return studentSex == null ? "" : studentSex;
        }

        /**
         * Returns the raw Boolean, so it can be null; isFamilyOwnerRole gives a plain true or
         * false.
         */
        public Boolean getIsFamilyOwner() {
            return isFamilyOwner;
        }

        public boolean isCreator() {
            return isCreator;
        }

        /** isFamilyOwner 为空时视为 false。 */
        public boolean isFamilyOwnerRole() {
            // Boolean.TRUE.equals avoids unboxing, which would throw NullPointerException on a
            // null field; Boolean.FALSE also gives false.
            return Boolean.TRUE.equals(isFamilyOwner);
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public void setFamilyIdentity(String familyIdentity) {
            this.familyIdentity = familyIdentity;
        }

        public void setSmallFamilyId(String smallFamilyId) {
            this.smallFamilyId = smallFamilyId;
        }

        public void setSmallFamilyName(String smallFamilyName) {
            this.smallFamilyName = smallFamilyName;
        }

        public void setGeneration(String generation) {
            this.generation = generation;
        }

        public void setGenerationNo(String generationNo) {
            this.generationNo = generationNo;
        }

        public void setSpouseId(String spouseId) {
            this.spouseId = spouseId;
        }

        public void setStudentSex(String studentSex) {
            this.studentSex = studentSex;
        }

        public void setIsFamilyOwner(Boolean isFamilyOwner) {
            this.isFamilyOwner = isFamilyOwner;
        }

        public void setCreator(boolean isCreator) {
            this.isCreator = isCreator;
        }
    }
}
