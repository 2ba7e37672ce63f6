/*
 * Holds a large family's small families and their members. The wrapper's DataBean has family
 * totals and a list of SmallFamilyItemBean. Each SmallFamilyItemBean holds an owner id and a list
 * of ListMemberBean. Counts arrive as strings and are converted by the Value methods, which turn
 * missing or malformed text into 0. SmallFamilyItemBean answers whether a student owns or belongs
 * to it. ListMemberBean combines several owner flags into role checks.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * F2 大家族各级代数下的小家族与成员。
 */
public class F2SmallFamilyListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String familyId;

        private String familyName;

        private String generationCount;

        private String memberCount;

        private List<SmallFamilyItemBean> smallFamilies;

        private String smallFamilyCount;

        /**
         * Trims, then parses. The getters pass "" for a missing count, which fails to parse, so
         * the result is 0. "abc" or "3000000000" (beyond int range) also give 0. A direct null
         * argument ends in 0 too, because the NullPointerException is caught as well.
         */
        private static int intOf(String s) {
            try {
                return Integer.parseInt(s.trim());
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * For example, generationCount " 3 " gives 3, and a missing value gives 0.
         */
        public int generationCountValue() {
            return intOf(getGenerationCount());
        }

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

        /**
         * Returned as stored, so it may be null.
         */
        public List<SmallFamilyItemBean> getSmallFamilies() {
            return smallFamilies;
        }

        public String getSmallFamilyCount() {
            return smallFamilyCount == null ? "" : smallFamilyCount;
        }

        /**
         * A result of 0 can mean a real zero, a missing value or unparsable text. This method
         * cannot tell them apart.
         */
        public int memberCountValue() {
            return intOf(getMemberCount());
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

        public void setSmallFamilies(List<SmallFamilyItemBean> smallFamilies) {
            this.smallFamilies = smallFamilies;
        }

        public void setSmallFamilyCount(String smallFamilyCount) {
            this.smallFamilyCount = smallFamilyCount;
        }

        public int smallFamilyCountValue() {
            return intOf(getSmallFamilyCount());
        }
    }

    public static class ListMemberBean {

        private String belongFamilyNum;

        /**
         * A primitive, so it stays false when not set.
         */
        private boolean crossFamily;

        private String headPortrait;

        /**
         * A boxed Boolean, unlike the other flags, so it can be null. getIsFamilyOwner returns
         * that null, while isFamilyOwnerRole maps it to false.
         */
        private Boolean isFamilyOwner;

        private boolean isOwner;

        private boolean isSmallFamilyOwner;

        private String memberRole;

        private String memberRoleName;

        private String studentId;

        private String studentName;

        private String studentPhone;

        private String studentSex;

        public String getBelongFamilyNum() {
            return belongFamilyNum == null ? "" : belongFamilyNum;
        }

        public String getHeadPortrait() {
            return headPortrait == null ? "" : headPortrait;
        }

        public Boolean getIsFamilyOwner() {
            return isFamilyOwner;
        }

        public String getMemberRole() {
            return memberRole == null ? "" : memberRole;
        }

        public String getMemberRoleName() {
            return memberRoleName == null ? "" : memberRoleName;
        }

        public String getStudentId() {
            return studentId == null ? "" : studentId;
        }

        public String getStudentName() {
            return studentName == null ? "" : studentName;
        }

        public String getStudentPhone() {
            return studentPhone == null ? "" : studentPhone;
        }

        public String getStudentSex() {
            return studentSex == null ? "" : studentSex;
        }

        /**
         * True if isOwner or isSmallFamilyOwner is set, or if memberRole is exactly "1". For
         * example, both flags false with memberRole "1" gives true, while memberRole " 1" gives
         * false. It does not consult isFamilyOwner.
         */
        public boolean hasOwnerRole() {
            return isOwner || isSmallFamilyOwner || "1".equals(getMemberRole());
        }

        public boolean isCrossFamily() {
            return crossFamily;
        }

        /**
         * Comparing with Boolean.TRUE avoids unboxing null, so both null and false give false.
         */
        public boolean isFamilyOwnerRole() {
            return Boolean.TRUE.equals(isFamilyOwner);
        }

        public boolean isOwner() {
            return isOwner;
        }

        public boolean isSmallFamilyOwner() {
            return isSmallFamilyOwner;
        }

        public void setBelongFamilyNum(String belongFamilyNum) {
            this.belongFamilyNum = belongFamilyNum;
        }

        public void setCrossFamily(boolean crossFamily) {
            this.crossFamily = crossFamily;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setIsFamilyOwner(Boolean isFamilyOwner) {
            this.isFamilyOwner = isFamilyOwner;
        }

        public void setMemberRole(String memberRole) {
            this.memberRole = memberRole;
        }

        public void setMemberRoleName(String memberRoleName) {
            this.memberRoleName = memberRoleName;
        }

        /**
         * Writes isOwner. The accessor pair is isOwner() and setOwner.
         */
        public void setOwner(boolean owner) {
            isOwner = owner;
        }

        public void setSmallFamilyOwner(boolean smallFamilyOwner) {
            isSmallFamilyOwner = smallFamilyOwner;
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

        public void setStudentSex(String studentSex) {
            this.studentSex = studentSex;
        }
    }

    public static class SmallFamilyItemBean {

        private String memberNum;

        private List<ListMemberBean> members;

        private String ownerStudentId;

        private String smallFamilyId;

        private String smallFamilyName;

        /**
         * The owner is checked before the member list. For example, with owner "s1" and members s2
         * and s3: contains("s1") is true through the owner, "s3" is true by the scan, and "s4" is
         * false. A null member list still allows an owner match. A member with a null id reads as
         * "" and never matches, since the query is non-empty.
         */
        public boolean contains(String studentId) {
            if (studentId == null || studentId.length() == 0) {
                return false;
            }
            if (isOwnedBy(studentId)) {
                return true;
            }
            if (members == null) {
                return false;
            }
            for (ListMemberBean member : members) {
                if (studentId.equals(member.getStudentId())) {
                    return true;
                }
            }
            return false;
        }

        public String getMemberNum() {
            return memberNum == null ? "" : memberNum;
        }

        public List<ListMemberBean> getMembers() {
            return members;
        }

        public String getOwnerStudentId() {
            return ownerStudentId == null ? "" : ownerStudentId;
        }

        public String getSmallFamilyId() {
            return smallFamilyId == null ? "" : smallFamilyId;
        }

        public String getSmallFamilyName() {
            return smallFamilyName == null ? "" : smallFamilyName;
        }

        /**
         * The empty check is needed because getOwnerStudentId returns "" for a missing owner.
         * Without it, an empty query would match every ownerless item.
         */
        public boolean isOwnedBy(String studentId) {
            if (studentId == null || studentId.length() == 0) {
                return false;
            }
            return studentId.equals(getOwnerStudentId());
        }

        /**
         * Uses the same lenient parsing as DataBean.intOf: "5" gives 5, while a missing or
         * malformed value gives 0.
         */
        public int memberNumValue() {
            try {
                return Integer.parseInt(getMemberNum().trim());
            } catch (Exception e) {
                return 0;
            }
        }

        public void setMemberNum(String memberNum) {
            this.memberNum = memberNum;
        }

        public void setMembers(List<ListMemberBean> members) {
            this.members = members;
        }

        public void setOwnerStudentId(String ownerStudentId) {
            this.ownerStudentId = ownerStudentId;
        }

        public void setSmallFamilyId(String smallFamilyId) {
            this.smallFamilyId = smallFamilyId;
        }

        public void setSmallFamilyName(String smallFamilyName) {
            this.smallFamilyName = smallFamilyName;
        }
    }
}
