/*
 * Describes one member of a family as plain string fields, each getter mapping null to "" so
 * callers and the helper checks at the end never see null. Role and status are read by comparing
 * memberRole, memberStatus and the owner flags against fixed strings; no field is parsed into a
 * number.
 */
package com.pridavan.dyzx.bean.student;

/** 单个成员。 */
public class F2FamilyMemberBean {

    /**
     * All fields are strings filled only through setters; none is checked or trimmed when stored.
     */
    private String id;
    private String familyId;
    private String studentId;
    private String familyMemberId;
    private String studentName;
    private String headPortrait;
    private String familyIdentity;
    /**
     * memberRole carries the codes tested below: "1" joins the small-family-owner check, "2" marks
     * a spouse and "3" a child; other values match none of them.
     */
    private String memberRole;
    /**
     * isFamilyOwner has no helper here; only isSmallFamilyOwner is read by
     * hasSmallFamilyOwnerRole.
     */
    private String isFamilyOwner;
    private String isSmallFamilyOwner;
    private String smallFamilyId;
    private String memberStatus;
    private String joinTime;
    private String identityCardNo;
    private String studentPhone;
    private String birthday;
    private String studentSex;
    private String inviteBy;
    private String joinType;
    private String referrerName;

    /**
     * The null-to-"" rule holds for every getter in this class, so comparing two unset fields with
     * equals gives true.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getFamilyId() {
        return familyId == null ? "" : familyId;
    }

    public String getStudentId() {
        return studentId == null ? "" : studentId;
    }

    public String getFamilyMemberId() {
        return familyMemberId == null ? "" : familyMemberId;
    }

    public String getStudentName() {
        return studentName == null ? "" : studentName;
    }

    public String getHeadPortrait() {
        return headPortrait == null ? "" : headPortrait;
    }

    public String getFamilyIdentity() {
        return familyIdentity == null ? "" : familyIdentity;
    }

    public String getMemberRole() {
        return memberRole == null ? "" : memberRole;
    }

    public String getIsFamilyOwner() {
        return isFamilyOwner == null ? "" : isFamilyOwner;
    }

    public String getIsSmallFamilyOwner() {
        return isSmallFamilyOwner == null ? "" : isSmallFamilyOwner;
    }

    public String getSmallFamilyId() {
        return smallFamilyId == null ? "" : smallFamilyId;
    }

    public String getMemberStatus() {
        return memberStatus == null ? "" : memberStatus;
    }

    public String getJoinTime() {
        return joinTime == null ? "" : joinTime;
    }

    public String getIdentityCardNo() {
        return identityCardNo == null ? "" : identityCardNo;
    }

    public String getStudentPhone() {
        return studentPhone == null ? "" : studentPhone;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getStudentSex() {
        return studentSex == null ? "" : studentSex;
    }

    public String getInviteBy() {
        return inviteBy == null ? "" : inviteBy;
    }

    public String getJoinType() {
        return joinType == null ? "" : joinType;
    }

    public String getReferrerName() {
        return referrerName == null ? "" : referrerName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setFamilyMemberId(String familyMemberId) {
        this.familyMemberId = familyMemberId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setFamilyIdentity(String familyIdentity) {
        this.familyIdentity = familyIdentity;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public void setIsFamilyOwner(String isFamilyOwner) {
        this.isFamilyOwner = isFamilyOwner;
    }

    public void setIsSmallFamilyOwner(String isSmallFamilyOwner) {
        this.isSmallFamilyOwner = isSmallFamilyOwner;
    }

    public void setSmallFamilyId(String smallFamilyId) {
        this.smallFamilyId = smallFamilyId;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    public void setInviteBy(String inviteBy) {
        this.inviteBy = inviteBy;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public void setReferrerName(String referrerName) {
        this.referrerName = referrerName;
    }

    /**
     * Matches only the exact code "2"; a null memberRole reads as "" and gives false. isChild
     * below works the same way with "3".
     */
    public boolean isSpouse() {
        return "2".equals(getMemberRole());
    }

    public boolean isChild() {
        return "3".equals(getMemberRole());
    }

    /**
     * An unset or empty status counts as active; only the exact string "0" marks a member
     * inactive, so "00" or " 0" still count as active. Example: status null, the getter gives "",
     * length is 0, result true.
     */
    public boolean isActive() {
        String status = getMemberStatus();
        // length() cannot fail here because getMemberStatus never returns null.
        if (status.length() <= 0) {
            return true;
        }
        return !"0".equals(status);
    }

    /** isSmallFamilyOwner 或 memberRole 为「1」。 */
    public boolean hasSmallFamilyOwnerRole() {
        // Either condition alone is enough: isSmallFamilyOwner "0" with memberRole "1" still gives
        // true, and both unset gives false.
        return "1".equals(getIsSmallFamilyOwner()) || "1".equals(getMemberRole());
    }
}
