/*
 * Holds one DataBean describing a student's family. It covers the student's name, age and sex, a
 * list of child records, and four chosen values (career, familyState, familyType, identity), each
 * paired with a list of dictLabel and dictValue options. The chosen Strings and their option lists
 * are stored side by side, and nothing here links a chosen value to an entry in its list. Every
 * type only stores and returns what its setters receive, hands lists back without copying, and
 * implements Serializable.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationFamilyInfoBean extends BaseBean implements Serializable {
  /**
   * Null until setData is called; getData returns this same object, so edits made through it reach
   * every holder.
   */
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * Same three String fields as DataBean.BizEvaluateSystemCollectChildInfosBean but declared as a
   * separate type, so instances of one cannot be put in a list typed for the other.
   */
  public static class EvaSccInfoBean implements Serializable {
    /**
     * 孩子出生日期
     */
    private String childBornDate;
    /**
     * 名字
     */
    private String childName;
    /**
     * 性别
     */
    private String childSex;

    public String getChildBornDate() {
      return childBornDate;
    }

    public String getChildName() {
      return childName;
    }

    public String getChildSex() {
      return childSex;
    }

    public void setChildBornDate(String childBornDate) {
      this.childBornDate = childBornDate;
    }

    public void setChildName(String childName) {
      this.childName = childName;
    }

    public void setChildSex(String childSex) {
      this.childSex = childSex;
    }
  }

  /**
   * The four option lists use four separate classes of identical shape, so a List<CareerListBeam>
   * cannot be assigned where a List<IdentityListBeam> is expected, even though both hold the same
   * label and value pair.
   */
  public static class DataBean implements Serializable {
    /**
     * One entry per child; null until set, and the getter returns the stored list without copying.
     */
    private List<BizEvaluateSystemCollectChildInfosBean> bizEvaluateSystemCollectChildInfos;
    /**
     * The chosen career as a String, kept apart from careerList; nothing here checks that it
     * equals some dictValue in that list.
     */
    private String career;
    private List<CareerListBeam> careerList;
    private String codeActiveId;
    /**
     * 家庭状态(1在一起)
     */
    private String familyState;
    /**
     * Option pairs for familyState, set and read independently of the familyState String itself.
     */
    private List<FamilyStateListBeam> familyStateList;
    private String familyType;
    private List<FamilyTypeListBeam> familyTypeList;
    /**
     * 身份
     */
    private String identity;
    /**
     * Option pairs for identity; like the other three lists it may be null or empty, and this
     * class treats neither case specially.
     */
    private List<IdentityListBeam> identityList;
    /**
     * 配偶生日
     */
    private String mateBornDate;
    /**
     * 配偶职业
     */
    private String mateCareer;
    /**
     * 学生年龄
     */
    private int studentAge;
    /**
     * 学生姓名
     */
    private String studentName;
    /**
     * 学生性别
     */
    private int studentSex;
    //是否占位数据
    private boolean isPlacehData = false;

    public List<BizEvaluateSystemCollectChildInfosBean> getBizEvaluateSystemCollectChildInfos() {
      return bizEvaluateSystemCollectChildInfos;
    }

    public String getCareer() {
      return career;
    }

    public List<CareerListBeam> getCareerList() {
      return careerList;
    }

    public String getCodeActiveId() {
      return codeActiveId;
    }

    public String getFamilyState() {
      return familyState;
    }

    public List<FamilyStateListBeam> getFamilyStateList() {
      return familyStateList;
    }

    public String getFamilyType() {
      return familyType;
    }

    public List<FamilyTypeListBeam> getFamilyTypeList() {
      return familyTypeList;
    }

    public String getIdentity() {
      return identity;
    }

    public List<IdentityListBeam> getIdentityList() {
      return identityList;
    }

    public String getMateBornDate() {
      return mateBornDate;
    }

    public String getMateCareer() {
      return mateCareer;
    }

    /**
     * Reads 0 when never set, since the field is a primitive int, so a caller cannot tell an unset
     * age from an age of 0.
     */
    public int getStudentAge() {
      return studentAge;
    }

    public String getStudentName() {
      return studentName;
    }

    /**
     * Stored as an int, whereas each child's childSex is a String, so comparing the two needs a
     * conversion by the caller.
     */
    public int getStudentSex() {
      return studentSex;
    }

    /**
     * Starts false and changes only through setPlacehData; JavaBeans naming treats this pair as a
     * boolean property called placehData.
     */
    public boolean isPlacehData() {
      return isPlacehData;
    }

    public void setBizEvaluateSystemCollectChildInfos(
        List<BizEvaluateSystemCollectChildInfosBean> bizEvaluateSystemCollectChildInfos) {
      this.bizEvaluateSystemCollectChildInfos = bizEvaluateSystemCollectChildInfos;
    }

    public void setCareer(String career) {
      this.career = career;
    }

    public void setCareerList(List<CareerListBeam> careerList) {
      this.careerList = careerList;
    }

    public void setCodeActiveId(String codeActiveId) {
      this.codeActiveId = codeActiveId;
    }

    public void setFamilyState(String familyState) {
      this.familyState = familyState;
    }

    public void setFamilyStateList(List<FamilyStateListBeam> familyStateList) {
      this.familyStateList = familyStateList;
    }

    public void setFamilyType(String familyType) {
      this.familyType = familyType;
    }

    public void setFamilyTypeList(List<FamilyTypeListBeam> familyTypeList) {
      this.familyTypeList = familyTypeList;
    }

    public void setIdentity(String identity) {
      this.identity = identity;
    }

    public void setIdentityList(List<IdentityListBeam> identityList) {
      this.identityList = identityList;
    }

    public void setMateBornDate(String mateBornDate) {
      this.mateBornDate = mateBornDate;
    }

    public void setMateCareer(String mateCareer) {
      this.mateCareer = mateCareer;
    }

    public void setPlacehData(boolean placehData) {
      isPlacehData = placehData;
    }

    public void setStudentAge(int studentAge) {
      this.studentAge = studentAge;
    }

    public void setStudentName(String studentName) {
      this.studentName = studentName;
    }

    public void setStudentSex(int studentSex) {
      this.studentSex = studentSex;
    }

    /**
     * Three Strings per child with no validation; childBornDate is kept as text, so any date
     * parsing or age arithmetic happens outside this class.
     */
    public static class BizEvaluateSystemCollectChildInfosBean implements Serializable {
      /**
       * 孩子生日
       */
      private String childBornDate;
      /**
       * 孩子姓名
       */
      private String childName;
      /**
       * 孩子性别（0女，1男）
       */
      private String childSex;

      public String getChildBornDate() {
        return childBornDate;
      }

      public String getChildName() {
        return childName;
      }

      public String getChildSex() {
        return childSex;
      }

      public void setChildBornDate(String childBornDate) {
        this.childBornDate = childBornDate;
      }

      public void setChildName(String childName) {
        this.childName = childName;
      }

      public void setChildSex(String childSex) {
        this.childSex = childSex;
      }
    }

    /**
     * A plain label and value pair; IdentityListBeam, FamilyStateListBeam and FamilyTypeListBeam
     * below have exactly this same shape.
     */
    public static class CareerListBeam implements Serializable {
      private String dictLabel;
      private String dictValue;

      public String getDictLabel() {
        return dictLabel;
      }

      public String getDictValue() {
        return dictValue;
      }

      public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
      }

      public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
      }
    }

    public static class IdentityListBeam implements Serializable {
      private String dictLabel;
      private String dictValue;

      public String getDictLabel() {
        return dictLabel;
      }

      public String getDictValue() {
        return dictValue;
      }

      public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
      }

      public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
      }
    }

    public static class FamilyStateListBeam implements Serializable {
      private String dictLabel;
      private String dictValue;

      public String getDictLabel() {
        return dictLabel;
      }

      public String getDictValue() {
        return dictValue;
      }

      public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
      }

      public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
      }
    }

    public static class FamilyTypeListBeam implements Serializable {
      private String dictLabel;
      private String dictValue;

      public String getDictLabel() {
        return dictLabel;
      }

      public String getDictValue() {
        return dictValue;
      }

      public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
      }

      public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
      }
    }
  }
}
