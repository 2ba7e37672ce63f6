/*
 * Holds one one-on-one camp schedule entry as plain mutable state. Every field is private and is
 * read or written only through its own getter and setter, and no logic links one field to another.
 * Times, flags and ids are kept as raw strings that are neither parsed nor checked here. Counts
 * and status codes are ints that read 0 until they are set. The getters for rightIds, rightsId and
 * studyPlanId turn null or empty text into an empty string, while every other getter returns the
 * stored value as is, so those others can return null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

public class OneOnOneCampScheduleItem {

    /**
     * The class start and end times are kept as the text they were set with, and nothing checks
     * that the start comes before the end, so a caller that compares them must parse both first.
     */
    private String classEndTime;
    private String classStartTime;
    private String createBy;
    private String createTime;
    /**
     * Flag-like values such as delFlag, isSignUp, canBuy and isBuy are strings, so tests on them
     * are string comparisons, and a getter returns null for any of them that was never set.
     */
    private String delFlag;
    private String detailCoverImg;
    private String id;
    private String isSignUp;
    private String listCoverImg;
    private String planName;
    private String remark;
    private String scheduleNum;
    /**
     * An int cannot tell "never set" apart from 0, and the same holds for indexNo, applyStatus,
     * expectUserNum, remainCount, shelvesStatus and settleClassStatus.
     */
    private int showStatus;
    private String signUpEndTime;
    private String spNo;
    private String studyBuddyCampCycle;
    private String studyBuddyCampId;
    private String updateBy;
    private String updateTime;
    private String campLabel;
    private int indexNo;
    private String searchValue;
    /**
     * Because an unset int is 0, an entry whose applyStatus was never written reads as not
     * applied.
     */
    private int applyStatus;//报名期间 当前学生是否申请这个一对一报名信息 0 未申请 1 已申请
    private String applyUserName;//报名人用户名
    private String applyTime;//报名时间
    private String campTitle;//练习营主标题
    private String campSubtitle;//练习营副标题
    private int expectUserNum;//预期学员数
    private String canBuy;//是否可以购买
    private String campName;//一对一练习营名称
    private String studyPlanId;//规划id
    private String rightsType;//权益
    private String isBuy;//是否已购买
    private String belongS4;//所属意向学段
    private String belongS5;//所属年级id
    /**
     * A missing remainCount reads as 0 remaining, not as unknown.
     */
    private int remainCount;//剩余数量
    private String belongS4Name;


    /**
     * These two are plain strings with no default, so their getters return null when they were
     * never set.
     */
    private String hasZPBuddyRights;
    private String hasZYBuddyRights;
    /**
     * rightsId and rightIds below differ by one letter but are separate fields with separate
     * accessors, and both getters map null to "", so mixing them up gives an empty string instead
     * of an error.
     */
    private String rightsId;//选择权益所需的id
    private String rightsName;//权益名称
    /**
     * An entry whose shelvesStatus was never set reads 0, the value this field's own comment gives
     * for taken off sale.
     */
    private int shelvesStatus;//上架状态 0下架 1上架 根据此判断一对一计划是否已经下架了
    private String rightIds;//一对一权益id

    /**
     * settleClassStatus and settleClassTime are set on their own, and nothing here requires a time
     * when the status asks for points to be used.
     */
    private int settleClassStatus;//是否需要积分抵学费
    private String settleClassTime;//积分抵学费时间


    public int getApplyStatus() {
        return applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getBelongS4() {
        return belongS4;
    }

    public String getBelongS4Name() {
        return belongS4Name;
    }

    public String getBelongS5() {
        return belongS5;
    }

    public String getCampLabel() {
        return campLabel;
    }

    public String getCampName() {
        return campName;
    }

    public String getCampSubtitle() {
        return campSubtitle;
    }

    public String getCampTitle() {
        return campTitle;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public String getClassEndTime() {
        return classEndTime;
    }

    public String getClassStartTime() {
        return classStartTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getDetailCoverImg() {
        return detailCoverImg;
    }

    public int getExpectUserNum() {
        return expectUserNum;
    }

    public String getHasZPBuddyRights() {
        return hasZPBuddyRights;
    }

    public String getHasZYBuddyRights() {
        return hasZYBuddyRights;
    }

    public String getId() {
        return id;
    }

    public int getIndexNo() {
        return indexNo;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsSignUp() {
        return isSignUp;
    }

    public String getListCoverImg() {
        return listCoverImg;
    }

    public String getPlanName() {
        return planName;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both come back as "", and any other text
     * is returned unchanged, even whitespace-only text such as " ". The field itself still holds
     * null, since only this getter applies the default.
     */
    public String getRightIds() {
        return TextUtils.isEmpty(rightIds) ? "" : rightIds;
    }

    /**
     * Uses the same null-or-empty to "" rule as getRightIds, so callers must test for an empty
     * string rather than null to find a missing value.
     */
    public String getRightsId() {
        return TextUtils.isEmpty(rightsId) ? "" : rightsId;
    }

    public String getRightsName() {
        return rightsName;
    }

    public String getRightsType() {
        return rightsType;
    }

    public String getScheduleNum() {
        return scheduleNum;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public int getSettleClassStatus() {
        return settleClassStatus;
    }

    public String getSettleClassTime() {
        return settleClassTime;
    }

    public int getShelvesStatus() {
        return shelvesStatus;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getSignUpEndTime() {
        return signUpEndTime;
    }

    public String getSpNo() {
        return spNo;
    }

    public String getStudyBuddyCampCycle() {
        return studyBuddyCampCycle;
    }

    public String getStudyBuddyCampId() {
        return studyBuddyCampId;
    }

    /**
     * Returns "" when studyPlanId is null or empty, so a missing plan id shows up as an empty
     * string and never as null.
     */
    public String getStudyPlanId() {
        return TextUtils.isEmpty(studyPlanId) ? "" : studyPlanId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters store their argument as given, including null or empty text, and the only place a
     * default is put in is the three getters above.
     */
    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setBelongS4(String belongS4) {
        this.belongS4 = belongS4;
    }

    public void setBelongS4Name(String belongS4Name) {
        this.belongS4Name = belongS4Name;
    }

    public void setBelongS5(String belongS5) {
        this.belongS5 = belongS5;
    }

    public void setCampLabel(String campLabel) {
        this.campLabel = campLabel;
    }

    public void setCampName(String campName) {
        this.campName = campName;
    }

    public void setCampSubtitle(String campSubtitle) {
        this.campSubtitle = campSubtitle;
    }

    public void setCampTitle(String campTitle) {
        this.campTitle = campTitle;
    }

    public void setCanBuy(String canBuy) {
        this.canBuy = canBuy;
    }

    public void setClassEndTime(String classEndTime) {
        this.classEndTime = classEndTime;
    }

    public void setClassStartTime(String classStartTime) {
        this.classStartTime = classStartTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDetailCoverImg(String detailCoverImg) {
        this.detailCoverImg = detailCoverImg;
    }

    public void setExpectUserNum(int expectUserNum) {
        this.expectUserNum = expectUserNum;
    }

    public void setHasZPBuddyRights(String hasZPBuddyRights) {
        this.hasZPBuddyRights = hasZPBuddyRights;
    }

    public void setHasZYBuddyRights(String hasZYBuddyRights) {
        this.hasZYBuddyRights = hasZYBuddyRights;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsSignUp(String isSignUp) {
        this.isSignUp = isSignUp;
    }

    public void setListCoverImg(String listCoverImg) {
        this.listCoverImg = listCoverImg;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRightIds(String rightIds) {
        this.rightIds = rightIds;
    }

    public void setRightsId(String rightsId) {
        this.rightsId = rightsId;
    }

    public void setRightsName(String rightsName) {
        this.rightsName = rightsName;
    }

    public void setRightsType(String rightsType) {
        this.rightsType = rightsType;
    }

    public void setScheduleNum(String scheduleNum) {
        this.scheduleNum = scheduleNum;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setSettleClassStatus(int settleClassStatus) {
        this.settleClassStatus = settleClassStatus;
    }

    public void setSettleClassTime(String settleClassTime) {
        this.settleClassTime = settleClassTime;
    }

    public void setShelvesStatus(int shelvesStatus) {
        this.shelvesStatus = shelvesStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setSignUpEndTime(String signUpEndTime) {
        this.signUpEndTime = signUpEndTime;
    }

    public void setSpNo(String spNo) {
        this.spNo = spNo;
    }

    public void setStudyBuddyCampCycle(String studyBuddyCampCycle) {
        this.studyBuddyCampCycle = studyBuddyCampCycle;
    }

    public void setStudyBuddyCampId(String studyBuddyCampId) {
        this.studyBuddyCampId = studyBuddyCampId;
    }

    /**
     * A null stored here still comes back from getStudyPlanId as "".
     */
    public void setStudyPlanId(String studyPlanId) {
        this.studyPlanId = studyPlanId;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
