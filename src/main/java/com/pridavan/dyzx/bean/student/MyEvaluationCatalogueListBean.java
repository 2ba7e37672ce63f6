/*
 * Carries a list of DataBean catalogue entries plus the isPlacehData flag, and does nothing beyond
 * storing and returning what its setters receive. Each DataBean is a flat record of Strings and
 * ints with one nested ParamsBean reference. The only shared state is the list reference: setData
 * stores it and getData hands back that same object, with no copying. Every type declared here
 * implements Serializable, so each object reachable from a DataBean has a Serializable class.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationCatalogueListBean extends BaseBean implements Serializable {

  /**
   * Null until setData is called; getData returns this same reference, so a caller that adds or
   * removes entries changes what every other holder of this bean sees.
   */
  private List<DataBean> data;
  /**
   * Starts false and changes only through setPlacehData; the accessor pair follows JavaBeans
   * naming for a boolean property called placehData, although the field itself is named
   * isPlacehData.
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
   * One catalogue entry; every field is independent, so setting one never updates another, and
   * unset int fields such as indexNo, showStatus, testNumber, testStatus and totalScore read as 0
   * rather than null.
   */
  public static class DataBean implements Serializable {
    /**问题集合*/
    private String bizEvaluateListQuestionList;
    /**分数区间*/
    private String bizEvaluateListScoreSectionList;
    private String createBy;
    private String createTime;
    private String delFlag;
    /**简易介绍*/
    private String evaluateBriefIntroduction;
    /**评估表名称*/
    private String evaluateName;
    /** 评估表推荐视频*/
    private String evaluateRecommendVideo;
    /**所属评估体系Id*/
    private String evaluateSystemId;
    /**评估体系表id*/
    private String id;
    /** 显示顺序*/
    private int indexNo;
    /**评估表封面图*/
    private String listCoverImg;
    /**
     * A String status kept apart from the int testStatus; the two are set independently and
     * nothing in this class keeps them consistent.
     */
    private String myTestStatus;
    /**
     * Its type declares no fields, so this reference carries nothing beyond being null or not.
     */
    private ParamsBean params;
    private String remark;
    private String searchValue;
    /** 显示范围*/
    private int showStatus;
    private int testNumber;
    /**测评状态*/
    private int testStatus;
    /**
     * Stored as given; nothing here sums or checks it against the score sections held in
     * bizEvaluateListScoreSectionList.
     */
    private int totalScore;
    private String updateBy;
    private String updateTime;
    /**视频显示名称*/
    private String videoName;
    /**视频链接*/
    private String videoUrl;

    /**
     * Returns the question list as one String exactly as stored; this class does no splitting or
     * parsing of it, and the same holds for the score-section String below.
     */
    public String getBizEvaluateListQuestionList() {
      return bizEvaluateListQuestionList;
    }

    public String getBizEvaluateListScoreSectionList() {
      return bizEvaluateListScoreSectionList;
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

    public String getEvaluateBriefIntroduction() {
      return evaluateBriefIntroduction;
    }

    public String getEvaluateName() {
      return evaluateName;
    }

    public String getEvaluateRecommendVideo() {
      return evaluateRecommendVideo;
    }

    public String getEvaluateSystemId() {
      return evaluateSystemId;
    }

    public String getId() {
      return id;
    }

    public int getIndexNo() {
      return indexNo;
    }

    public String getListCoverImg() {
      return listCoverImg;
    }

    public String getMyTestStatus() {
      return myTestStatus;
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

    public int getShowStatus() {
      return showStatus;
    }

    public int getTestNumber() {
      return testNumber;
    }

    public int getTestStatus() {
      return testStatus;
    }

    public int getTotalScore() {
      return totalScore;
    }

    public String getUpdateBy() {
      return updateBy;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    public String getVideoName() {
      return videoName;
    }

    public String getVideoUrl() {
      return videoUrl;
    }

    public void setBizEvaluateListQuestionList(String bizEvaluateListQuestionList) {
      this.bizEvaluateListQuestionList = bizEvaluateListQuestionList;
    }

    public void setBizEvaluateListScoreSectionList(String bizEvaluateListScoreSectionList) {
      this.bizEvaluateListScoreSectionList = bizEvaluateListScoreSectionList;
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

    public void setEvaluateBriefIntroduction(String evaluateBriefIntroduction) {
      this.evaluateBriefIntroduction = evaluateBriefIntroduction;
    }

    public void setEvaluateName(String evaluateName) {
      this.evaluateName = evaluateName;
    }

    public void setEvaluateRecommendVideo(String evaluateRecommendVideo) {
      this.evaluateRecommendVideo = evaluateRecommendVideo;
    }

    public void setEvaluateSystemId(String evaluateSystemId) {
      this.evaluateSystemId = evaluateSystemId;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setIndexNo(int indexNo) {
      this.indexNo = indexNo;
    }

    public void setListCoverImg(String listCoverImg) {
      this.listCoverImg = listCoverImg;
    }

    public void setMyTestStatus(String myTestStatus) {
      this.myTestStatus = myTestStatus;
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

    public void setShowStatus(int showStatus) {
      this.showStatus = showStatus;
    }

    public void setTestNumber(int testNumber) {
      this.testNumber = testNumber;
    }

    public void setTestStatus(int testStatus) {
      this.testStatus = testStatus;
    }

    public void setTotalScore(int totalScore) {
      this.totalScore = totalScore;
    }

    public void setUpdateBy(String updateBy) {
      this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public void setVideoName(String videoName) {
      this.videoName = videoName;
    }

    public void setVideoUrl(String videoUrl) {
      this.videoUrl = videoUrl;
    }

    /**
     * Declares no members, so an instance holds no data; being Serializable lets a non-null params
     * field pass through Java serialization of the enclosing DataBean.
     */
    public static class ParamsBean implements Serializable{
    }
  }
}
