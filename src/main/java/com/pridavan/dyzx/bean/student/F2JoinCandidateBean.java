/*
 * Describes a student who may be added to a family, with optional small-family details, and works
 * out how many people adding them would bring in. String getters map null to "", and the two
 * booleans stay false until set.
 */
package com.pridavan.dyzx.bean.student;

public class F2JoinCandidateBean {

    private String studentId;
    private String studentName;
    private String studentPhone;
    private String smallFamilyId;
    private String smallFamilyName;
    /**
     * Member count of the candidate's small family as text; incomingMemberNum reads it only when
     * hasSmallFamily is true.
     */
    private String smallFamilyMemberNum;
    private String familyIdentity;
    private boolean hasSmallFamily;
    /**
     * canAdd is stored as given; nothing here derives it from the other fields.
     */
    private boolean canAdd;
    private String remark;
    private String roleTagName;

    public String getStudentId() {
        return studentId == null ? "" : studentId;
    }

    public String getStudentName() {
        return studentName == null ? "" : studentName;
    }

    public String getStudentPhone() {
        return studentPhone == null ? "" : studentPhone;
    }

    public String getSmallFamilyId() {
        return smallFamilyId == null ? "" : smallFamilyId;
    }

    public String getSmallFamilyName() {
        return smallFamilyName == null ? "" : smallFamilyName;
    }

    public String getSmallFamilyMemberNum() {
        return smallFamilyMemberNum == null ? "" : smallFamilyMemberNum;
    }

    public String getFamilyIdentity() {
        return familyIdentity == null ? "" : familyIdentity;
    }

    public boolean isHasSmallFamily() {
        return hasSmallFamily;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getRoleTagName() {
        return roleTagName == null ? "" : roleTagName;
    }

    /** 无小家庭时计 1 人；有小家庭时取小家庭人数，无效时返回 -1。 */
    public int incomingMemberNum() {
        // Without a small family the candidate counts as 1 person, whatever smallFamilyMemberNum
        // holds.
        if (!hasSmallFamily) {
            return 1;
        }
        try {
            // The trimmed text is parsed: "3" gives 3, while "0", "-2", "" or "abc" all give -1,
            // so any result below 1 marks an unusable count.
            int n = Integer.parseInt(getSmallFamilyMemberNum().trim());
            return n > 0 ? n : -1;
        } catch (Exception e) {
            return -1;
        }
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

    public void setSmallFamilyId(String smallFamilyId) {
        this.smallFamilyId = smallFamilyId;
    }

    public void setSmallFamilyName(String smallFamilyName) {
        this.smallFamilyName = smallFamilyName;
    }

    public void setSmallFamilyMemberNum(String smallFamilyMemberNum) {
        this.smallFamilyMemberNum = smallFamilyMemberNum;
    }

    public void setFamilyIdentity(String familyIdentity) {
        this.familyIdentity = familyIdentity;
    }

    public void setHasSmallFamily(boolean hasSmallFamily) {
        this.hasSmallFamily = hasSmallFamily;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleTagName(String roleTagName) {
        this.roleTagName = roleTagName;
    }
}
