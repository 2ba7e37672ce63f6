/*
 * Holds a list of family member accounts as DataBean entries, plus an isFull integer, with plain
 * get/set pairs on the outer class. Each DataBean mirrors one account record as strings. A few of
 * its getters replace null or empty values with "" so callers can use them without null checks,
 * and two booleans can be set on each entry by the code that shows the list.
 */
package com.pridavan.dyzx.bean.student.mine;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class AccountListBean extends BaseBean {
  private List<DataBean> data;
  /**
   * isFull is an int that this class never checks. Its getter and setter just pass it through.
   */
  private int isFull;

  public List<DataBean> getData() {
    return data;
  }

  public int getIsFull() {
    return isFull;
  }

  public void setData(
      List<DataBean> data) {
    this.data = data;
  }

  public void setIsFull(int isFull) {
    this.isFull = isFull;
  }

  /**
   * Every key field is a String, even isFamilyOwner, isMyself, studentId and studentSex, whose
   * sample values are booleans or numbers. Callers therefore compare text such as "true" rather
   * than booleans or ints.
   */
  public static class DataBean {
    /**
     * code : 124
     * familyIdentity : 8
     * familyRelation : my
     * headPortrait : null
     * identityCardNo : null
     * isFamilyOwner : true
     * isMyself : true
     * studentId : 2417
     * studentSex : 1
     */

    private String code;
    private String familyIdentity;
    private String familyRelation;
    private String headPortrait;
    private String identityCardNo;
    private String isFamilyOwner;
    private String isMyself;
    private String studentId;
    private String studentName;
    private String studentPhone;
    private String studentSex;
    private boolean select;//是否选中
    private boolean isFunReturnData = false;//是否是功能进入的返回键，对应数据，重启

    public String getCode() {
      return code;
    }

    /**
     * Returns "" for both null and empty, so the caller never gets null. Any other value passes
     * through unchanged.
     */
    public String getFamilyIdentity() {
      if (TextUtils.isEmpty(familyIdentity)) {
        return "";
      }
      return familyIdentity;
    }

    public String getFamilyRelation() {
      return familyRelation;
    }

    public String getHeadPortrait() {
      return headPortrait;
    }

    /**
     * Besides null and empty, the literal text "null" is also mapped to "", so a placeholder
     * written out as a string reads as missing. For example, "null" gives "" while "X1" gives
     * "X1".
     */
    public String getIdentityCardNo() {
      if (TextUtils.isEmpty(identityCardNo) || TextUtils.equals("null", identityCardNo)) {
        return "";
      }
      return identityCardNo;
    }

    public String getIsFamilyOwner() {
      return isFamilyOwner;
    }

    public String getIsMyself() {
      return isMyself;
    }

    /**
     * Uses the same fallback as getFamilyIdentity: null or empty gives "", so string comparisons
     * on the ID need no null guard.
     */
    public String getStudentId() {
      if (TextUtils.isEmpty(studentId)) {
        return "";
      }
      return studentId;
    }

    public String getStudentName() {
      return studentName;
    }

    public String getStudentPhone() {
      return studentPhone;
    }

    public String getStudentSex() {
      return studentSex;
    }

    public boolean isSelect() {
      return select;
    }

    public void setCode(String code) {
      this.code = code;
    }

    public void setFamilyIdentity(String familyIdentity) {
      this.familyIdentity = familyIdentity;
    }

    public void setFamilyRelation(String familyRelation) {
      this.familyRelation = familyRelation;
    }

    public void setHeadPortrait(String headPortrait) {
      this.headPortrait = headPortrait;
    }

    public void setIdentityCardNo(String identityCardNo) {
      this.identityCardNo = identityCardNo;
    }

    public void setIsFamilyOwner(String isFamilyOwner) {
      this.isFamilyOwner = isFamilyOwner;
    }

    public void setIsMyself(String isMyself) {
      this.isMyself = isMyself;
    }

    public void setSelect(boolean select) {
      this.select = select;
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

    public boolean isFunReturnData() {
      return isFunReturnData;
    }

    public void setFunReturnData(boolean funReturnData) {
      isFunReturnData = funReturnData;
    }
  }
}
