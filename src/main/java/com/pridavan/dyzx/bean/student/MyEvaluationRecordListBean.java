/*
 * Holds a list of DataBean records, each describing one evaluation record. A record has several
 * identifiers, a report and a score kept as Strings, cover image and video fields, and a
 * detailList of EvaluationListBean link entries. Every type just stores and returns setter values,
 * and lists are handed back without copying. The isPlacehData flag starts false, and all nested
 * types implement Serializable, including the empty ParamsBean.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationRecordListBean extends BaseBean implements Serializable {

  /**
   * Null until setData runs; the getter returns this same list, so changes through it are shared.
   */
  private List<DataBean> data;
  /**
   * Starts false and changes only through setPlacehData, whose name follows JavaBeans naming for a
   * property called placehData.
   */
  private boolean isPlacehData = false;

  public List<DataBean> getData() {
    return data;
  }

  public boolean isPlacehData() {
    return isPlacehData;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  public void setPlacehData(boolean placehData) {
    isPlacehData = placehData;
  }

  /**
   * Several id fields sit side by side (evaluateId, evaluateStudentId, evaluateSystemId and id);
   * each is set on its own, and nothing here checks that they agree.
   */
  public static class DataBean implements Serializable {
    private String createBy;
    private String createTime;
    private String delFlag;
    /**
     * Null until setDetailList is called; the getter returns the stored list itself, so entries
     * added by a caller appear for every holder.
     */
    private List<EvaluationListBean> detailList;
    /**
     * 评估简介
     */
    private String evaluateBriefIntroduction;
    /**
     * 学生评估表id
     */
    private String evaluateId;
    /**
     * 评估名称
     */
    private String evaluateName;
    /**
     * 评估报告
     */
    private String evaluateReport;
    /**
     * 综合得分
     */
    private String evaluateScore;
    /**
     * 学生评估记录ID
     */
    private String evaluateStudentId;
    /**
     * 学生评估体系表ID
     */
    private String evaluateSystemId;
    /**
     * 学生评估体系列表id
     */
    private String id;
    /**
     * 评估封面图
     */
    private String listCoverImg;
    /**
     * Points to the field-less ParamsBean declared below, so it carries nothing beyond being null
     * or not.
     */
    private ParamsBean params;
    private String remark;
    private String searchValue;
    private String updateBy;
    private String updateTime;
    /**
     * Primitive int, so it reads 0 until set, and an unset value cannot be told apart from an
     * explicit 0.
     */
    private int validStatus;
    /**
     * 评估表视频名称
     */
    private String videoName;
    /**
     * 视频链接
     */
    private String videoUrl;

    public String getCreateBy() {
      return createBy;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getDelFlag() {
      return delFlag;
    }

    public List<EvaluationListBean> getDetailList() {
      return detailList;
    }

    public String getEvaluateBriefIntroduction() {
      return evaluateBriefIntroduction;
    }

    public String getEvaluateId() {
      return evaluateId;
    }

    public String getEvaluateName() {
      return evaluateName;
    }

    public String getEvaluateReport() {
      return evaluateReport;
    }

    /**
     * Returns the score as stored text; this class does no numeric conversion, so a value such as
     * "85.5" must be parsed by the caller.
     */
    public String getEvaluateScore() {
      return evaluateScore;
    }

    public String getEvaluateStudentId() {
      return evaluateStudentId;
    }

    public String getEvaluateSystemId() {
      return evaluateSystemId;
    }

    public String getId() {
      return id;
    }

    public String getListCoverImg() {
      return listCoverImg;
    }

    public ParamsBean getParams() {
      return params;
    }

    public String getRemark() {
      return remark;
    }

    public String getSearchValue() {
      return searchValue;
    }

    public String getUpdateBy() {
      return updateBy;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    public int getValidStatus() {
      return validStatus;
    }

    public String getVideoName() {
      return videoName;
    }

    public String getVideoUrl() {
      return videoUrl;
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

    public void setDetailList(List<EvaluationListBean> detailList) {
      this.detailList = detailList;
    }

    public void setEvaluateBriefIntroduction(String evaluateBriefIntroduction) {
      this.evaluateBriefIntroduction = evaluateBriefIntroduction;
    }

    public void setEvaluateId(String evaluateId) {
      this.evaluateId = evaluateId;
    }

    public void setEvaluateName(String evaluateName) {
      this.evaluateName = evaluateName;
    }

    public void setEvaluateReport(String evaluateReport) {
      this.evaluateReport = evaluateReport;
    }

    public void setEvaluateScore(String evaluateScore) {
      this.evaluateScore = evaluateScore;
    }

    public void setEvaluateStudentId(String evaluateStudentId) {
      this.evaluateStudentId = evaluateStudentId;
    }

    public void setEvaluateSystemId(String evaluateSystemId) {
      this.evaluateSystemId = evaluateSystemId;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setListCoverImg(String listCoverImg) {
      this.listCoverImg = listCoverImg;
    }

    public void setParams(ParamsBean params) {
      this.params = params;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }

    public void setSearchValue(String searchValue) {
      this.searchValue = searchValue;
    }

    public void setUpdateBy(String updateBy) {
      this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public void setValidStatus(int validStatus) {
      this.validStatus = validStatus;
    }

    public void setVideoName(String videoName) {
      this.videoName = videoName;
    }

    public void setVideoUrl(String videoUrl) {
      this.videoUrl = videoUrl;
    }

    /**
     * Five String fields with no validation; isLogin and jumpType are Strings rather than booleans
     * or ints, so callers compare text, not numbers.
     */
    public static class EvaluationListBean implements Serializable {
      private String evaluationTitle;
      private String id;
      private String isLogin;
      private String jumpType;
      private String jumpUrl;

      public String getEvaluationTitle() {
        return evaluationTitle;
      }

      public String getId() {
        return id;
      }

      public String getIsLogin() {
        return isLogin;
      }

      public String getJumpType() {
        return jumpType;
      }

      public String getJumpUrl() {
        return jumpUrl;
      }

      public void setEvaluationTitle(String evaluationTitle) {
        this.evaluationTitle = evaluationTitle;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
      }

      public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
      }

      public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
      }
    }

    /**
     * Declares no members; being Serializable keeps a non-null DataBean.params from blocking Java
     * serialization of the record.
     */
    public static class ParamsBean implements Serializable {
    }
  }
}
