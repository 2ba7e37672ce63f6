/*
 * Describes one family member as a serializable holder of numbers, flags and display strings. Four
 * getters, for userName, accountTel, idCardNo and viewFamilyRelaion, never return null: each
 * replaces a null field with an empty string and stores it before returning. getUserImg returns
 * its field as is and may yield null.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class FamilyMemberListBean implements Serializable {
    private int familyNo;
    private int memberNo;
    private int userNo;
    private String userName;
    private String userImg;
    /**
     * Spelled familyRelaion, as are viewFamilyRelaion and their accessors; mapping by property
     * name must use that spelling.
     */
    private int familyRelaion;
    private String viewFamilyRelaion;
    private int isOwn;
    private int examState;
    private int sortNo;
    /**
     * The explicit 0 equals the int default; accountTel and idCardNo start as empty strings, while
     * userName and viewFamilyRelaion start null until set or first read.
     */
    private int studyNum = 0;
    private String accountTel = "";
    private String idCardNo = "";
    private int isAuth;
    private int studyType;
    private int isActMiddlePack;
    private int isActSmallPack;

    public int getIsActSmallPack() {
        return isActSmallPack;
    }

    public void setIsActSmallPack(int isActSmallPack) {
        this.isActSmallPack = isActSmallPack;
    }
    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }


    public int getStudyType() {
        return studyType;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public int getIsActMiddlePack() {
        return isActMiddlePack;
    }

    public void setIsActMiddlePack(int isActMiddlePack) {
        this.isActMiddlePack = isActMiddlePack;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public String getAccountTel() {
        // Repairs a null left by setAccountTel(null) or by a mapper writing the field: after
        // setAccountTel(null), this call writes "" into the field and returns it, so later reads
        // also see "" with no further check.
        if (accountTel == null) {
            accountTel = "";
        }
        return accountTel;
    }

    public void setAccountTel(String accountTel) {
        this.accountTel = accountTel;
    }

    public String getIdCardNo() {
        if (idCardNo == null) {
            idCardNo = "";
        }
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public int getFamilyNo() {
        return familyNo;
    }

    public void setFamilyNo(int familyNo) {
        this.familyNo = familyNo;
    }

    public int getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(int memberNo) {
        this.memberNo = memberNo;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getUserName() {
        // userName has no initializer, so the first call on a fresh instance turns null into "";
        // calling this getter therefore changes object state.
        if (userName == null) {
            userName = "";
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        // No null substitution here: returns null when no image string was set.
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getFamilyRelaion() {
        return familyRelaion;
    }

    public void setFamilyRelaion(int familyRelaion) {
        this.familyRelaion = familyRelaion;
    }

    public String getViewFamilyRelaion() {
        if (viewFamilyRelaion == null) {
            viewFamilyRelaion = "";
        }
        return viewFamilyRelaion;
    }

    public void setViewFamilyRelaion(String viewFamilyRelaion) {
        this.viewFamilyRelaion = viewFamilyRelaion;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public int getExamState() {
        return examState;
    }

    public void setExamState(int examState) {
        this.examState = examState;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
