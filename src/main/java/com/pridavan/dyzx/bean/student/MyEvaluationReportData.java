/*
 * Holds one DataDTO carrying codeX, msgX, a total count and a list of RowsDTO report rows. Each
 * RowsDTO stores a child's id and name, a completion time, package and stage names, a report URL
 * and several int status values. Everything is stored and returned as given, with lists handed
 * back without copying.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class MyEvaluationReportData extends BaseBean {
  private DataDTO data;

  public DataDTO getData() {
    return data;
  }

  public void setData(DataDTO data) {
    this.data = data;
  }

  public static class DataDTO {
    private int codeX;
    private String msgX;
    /**
     * Null until setRows is called; the getter returns the stored list itself.
     */
    private List<RowsDTO> rows;
    /**
     * Set independently of rows, so a DataDTO can hold total 25 while rows has 10 entries; nothing
     * here recomputes it from rows.size().
     */
    private int total;

    public int getCodeX() {
      return codeX;
    }

    public String getMsgX() {
      return msgX;
    }

    public List<RowsDTO> getRows() {
      return rows;
    }

    public int getTotal() {
      return total;
    }

    public void setCodeX(int codeX) {
      this.codeX = codeX;
    }

    public void setMsgX(String msgX) {
      this.msgX = msgX;
    }

    public void setRows(List<RowsDTO> rows) {
      this.rows = rows;
    }

    public void setTotal(int total) {
      this.total = total;
    }

    public static class RowsDTO {
      /**
       * The four int report statuses (appBasicReportStatus, appReportStatus,
       * detailAdvanceReportStatus and fullBasicReportStatus) each read 0 until set, and setting
       * one never changes another.
       */
      private int appBasicReportStatus;
      private int appReportStatus;
      private String childId;
      private String childName;
      private int detailAdvanceReportStatus;
      /**
       * The only field here with a non-null starting value: getEvaluateReportUrl returns an empty
       * String until set, though setEvaluateReportUrl(null) still stores null.
       */
      private String evaluateReportUrl = "";
      private String evaluationCompletionTime;
      private int fullBasicReportStatus;
      private String id;
      private String packageName;
      private String stageName;
      /**
       * Primitive int that reads 0 when never set, so an unset versionType looks the same as an
       * explicit 0.
       */
      private int versionType;

      public int getAppBasicReportStatus() {
        return appBasicReportStatus;
      }

      public int getAppReportStatus() {
        return appReportStatus;
      }

      public String getChildId() {
        return childId;
      }

      public String getChildName() {
        return childName;
      }

      public int getDetailAdvanceReportStatus() {
        return detailAdvanceReportStatus;
      }

      public String getEvaluateReportUrl() {
        return evaluateReportUrl;
      }

      public String getEvaluationCompletionTime() {
        return evaluationCompletionTime;
      }

      public int getFullBasicReportStatus() {
        return fullBasicReportStatus;
      }

      public String getId() {
        return id;
      }

      public String getPackageName() {
        return packageName;
      }

      public String getStageName() {
        return stageName;
      }

      public int getVersionType() {
        return versionType;
      }

      public void setAppBasicReportStatus(int appBasicReportStatus) {
        this.appBasicReportStatus = appBasicReportStatus;
      }

      public void setAppReportStatus(int appReportStatus) {
        this.appReportStatus = appReportStatus;
      }

      public void setChildId(String childId) {
        this.childId = childId;
      }

      public void setChildName(String childName) {
        this.childName = childName;
      }

      public void setDetailAdvanceReportStatus(int detailAdvanceReportStatus) {
        this.detailAdvanceReportStatus = detailAdvanceReportStatus;
      }

      public void setEvaluateReportUrl(String evaluateReportUrl) {
        this.evaluateReportUrl = evaluateReportUrl;
      }

      public void setEvaluationCompletionTime(String evaluationCompletionTime) {
        this.evaluationCompletionTime = evaluationCompletionTime;
      }

      public void setFullBasicReportStatus(int fullBasicReportStatus) {
        this.fullBasicReportStatus = fullBasicReportStatus;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setPackageName(String packageName) {
        this.packageName = packageName;
      }

      public void setStageName(String stageName) {
        this.stageName = stageName;
      }

      public void setVersionType(int versionType) {
        this.versionType = versionType;
      }
    }
  }
}
