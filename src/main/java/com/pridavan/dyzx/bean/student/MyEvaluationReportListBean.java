/*
 * Holds a list of DataBean report entries plus the isPlacehData flag. Each entry is eight Strings:
 * a record id, the report and its name, an evaluation system's id and name, a cover image, an
 * introduction and a time. All values are stored and returned unchanged, and the list is handed
 * back without copying.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationReportListBean extends BaseBean implements Serializable {

  /**
   * Null until setData is called; getData returns this same reference.
   */
  private List<DataBean> data;
  /**
   * Starts false and changes only through setPlacehData.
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
   * Every field is a String, including updateTime, so sorting entries by time needs the caller to
   * parse it first.
   */
  public static class DataBean implements Serializable {
    /**
     * 评估记录id
     */
    private String codeRecordId;
    /**评估报告*/
    private String evaluateReport;
    /**评估报告名称*/
    private String evaluateReportName;
    /**评估体系ID*/
    private String evaluateSystemId;
    /**评估体系名称*/
    private String evaluateSystemName;
    /**封面*/
    private String listCoverImg;
    /**简易介绍*/
    private String systemBriefIntroduction;
    /**评估时间*/
    private String updateTime;

    public String getCodeRecordId() {
      return codeRecordId;
    }

    public String getEvaluateReport() {
      return evaluateReport;
    }

    public String getEvaluateReportName() {
      return evaluateReportName;
    }

    public String getEvaluateSystemId() {
      return evaluateSystemId;
    }

    public String getEvaluateSystemName() {
      return evaluateSystemName;
    }

    public String getListCoverImg() {
      return listCoverImg;
    }

    public String getSystemBriefIntroduction() {
      return systemBriefIntroduction;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    public void setCodeRecordId(String codeRecordId) {
      this.codeRecordId = codeRecordId;
    }

    public void setEvaluateReport(String evaluateReport) {
      this.evaluateReport = evaluateReport;
    }

    public void setEvaluateReportName(String evaluateReportName) {
      this.evaluateReportName = evaluateReportName;
    }

    public void setEvaluateSystemId(String evaluateSystemId) {
      this.evaluateSystemId = evaluateSystemId;
    }

    public void setEvaluateSystemName(String evaluateSystemName) {
      this.evaluateSystemName = evaluateSystemName;
    }

    public void setListCoverImg(String listCoverImg) {
      this.listCoverImg = listCoverImg;
    }

    public void setSystemBriefIntroduction(String systemBriefIntroduction) {
      this.systemBriefIntroduction = systemBriefIntroduction;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }
  }
}
