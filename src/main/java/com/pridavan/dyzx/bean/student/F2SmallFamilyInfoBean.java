/*
 * Plain holder for one small family's details, used as the data field of F2MySmallFamilyBean's
 * response. Unlike the response beans, it does not extend BaseBean. Every getter maps null to "".
 * Counts, sort order and time stay as raw strings, with no parsing.
 */
package com.pridavan.dyzx.bean.student;

/**
 * F2 小家族信息，用于我的家族页。
 */
public class F2SmallFamilyInfoBean {

    private String familyId;

    private String familyType;

    /**
     * id and familyId are separate fields, and nothing here relates one to the other.
     */
    private String id;

    private String memberNum;

    private String ownerStudentId;

    private String ownerStudentName;

    private String smallFamilyName;

    private String sortNo;

    private String sourceType;

    private String upgradeTime;

    /**
     * A missing and an empty family id both come back as "", so callers cannot tell them apart.
     */
    public String getFamilyId() {
        return familyId == null ? "" : familyId;
    }

    public String getFamilyType() {
        return familyType == null ? "" : familyType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Returned as text. Unlike SmallFamilyItemBean in F2SmallFamilyListBean, there is no int
     * helper, so callers needing a number must parse it and handle "".
     */
    public String getMemberNum() {
        return memberNum == null ? "" : memberNum;
    }

    public String getOwnerStudentId() {
        return ownerStudentId == null ? "" : ownerStudentId;
    }

    public String getOwnerStudentName() {
        return ownerStudentName == null ? "" : ownerStudentName;
    }

    public String getSmallFamilyName() {
        return smallFamilyName == null ? "" : smallFamilyName;
    }

    /**
     * sortNo is text, so ordering by it as a string would place "10" before "9". Parse it first if
     * numeric order is needed.
     */
    public String getSortNo() {
        return sortNo == null ? "" : sortNo;
    }

    public String getSourceType() {
        return sourceType == null ? "" : sourceType;
    }

    /**
     * Not parsed or formatted here. An absent time reads as "", which display code must handle.
     */
    public String getUpgradeTime() {
        return upgradeTime == null ? "" : upgradeTime;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyType(String familyType) {
        this.familyType = familyType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public void setOwnerStudentId(String ownerStudentId) {
        this.ownerStudentId = ownerStudentId;
    }

    public void setOwnerStudentName(String ownerStudentName) {
        this.ownerStudentName = ownerStudentName;
    }

    public void setSmallFamilyName(String smallFamilyName) {
        this.smallFamilyName = smallFamilyName;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setUpgradeTime(String upgradeTime) {
        this.upgradeTime = upgradeTime;
    }
}
