/*
 * Carries a response with an int code, a msg and a list of DataBean groups. Each group is one
 * yearMonth label with its ItemListBean certificate entries beneath it. Every nested class
 * implements Serializable because Java serialization needs each object reachable from the root to
 * be serializable; a single non-serializable member would make writing the tree throw
 * NotSerializableException. Several item getters turn null or empty into "", and getShowFlag turns
 * it into "1", so display code gets non-null text for those fields.
 */
package com.pridavan.dyzx.bean.student.mine;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The status code is kept raw as an int. Unlike FortuneIncomeCheckBean, this class has no success
 * helper, so callers compare the code themselves.
 */
public class CertificateClassBean implements Serializable {
  private int code;
  private List<DataBean> data;
  private String msg;

  public int getCode() {
    return code;
  }

  public List<DataBean> getData() {
    return data;
  }

  public String getMsg() {
    return msg;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  /**
   * One month of records: the yearMonth label and the items under it. itemList is returned as
   * stored and may be null if it was never set.
   */
  public static class DataBean implements Serializable {
    private List<ItemListBean> itemList;
    private String yearMonth;//年-月


    public List<ItemListBean> getItemList() {
      return itemList;
    }

    /**
     * Null or empty yields "", so a missing month shows as a blank label rather than null.
     */
    public String getYearMonth() {
      if (TextUtils.isEmpty(yearMonth)) {
        return "";
      }
      return yearMonth;
    }

    public void setItemList(List<ItemListBean> itemList) {
      this.itemList = itemList;
    }

    public void setYearMonth(String yearMonth) {
      this.yearMonth = yearMonth;
    }

    /**
     * All fields are Strings, including IDs, flags and timeLength, so any numeric use needs
     * parsing by the caller. Only certImg, courseName, courseType, createTime, id and scheduleNum
     * have "" fallbacks; getShowFlag falls back to "1", and every other getter may return null.
     */
    public static class ItemListBean implements Serializable {
      private String certContent;
      private String certId;
      private String certImg;
      private String certType;
      private String courseId;
      private String courseName;
      private String courseScheduleId;
      private String courseType;
      private String createBy;
      private String createTime;
      private String delFlag;
      private String id;
      private String learnRecordId;
      private ParamsBean params;
      private String remark;
      private String scheduleNum;
      private String searchValue;
      private String showFlag;
      private String studentId;
      private String teacherName;
      private String timeLength;
      private String updateBy;
      private String updateTime;

      public String getCertContent() {
        return certContent;
      }

      public String getCertId() {
        return certId;
      }

      /**
       * Returns "" when no image is set, so callers receive an empty path instead of null.
       */
      public String getCertImg() {
        if (TextUtils.isEmpty(certImg)) {
          return "";
        }
        return certImg;
      }

      public String getCertType() {
        return certType;
      }

      public String getCourseId() {
        return courseId;
      }

      public String getCourseName() {
        if (TextUtils.isEmpty(courseName)) {
          return "";
        }
        return courseName;
      }

      public String getCourseScheduleId() {
        return courseScheduleId;
      }

      public String getCourseType() {
        if (TextUtils.isEmpty(courseType)) {
          return "";
        }
        return courseType;
      }

      public String getCreateBy() {
        return createBy;
      }

      public String getCreateTime() {
        if (TextUtils.isEmpty(createTime)) {
          return "";
        }
        return createTime;
      }

      public String getDelFlag() {
        return delFlag;
      }

      public String getId() {
        if (TextUtils.isEmpty(id)) {
          return "";
        }
        return id;
      }

      public String getLearnRecordId() {
        return learnRecordId;
      }

      public ParamsBean getParams() {
        return params;
      }

      public String getRemark() {
        return remark;
      }

      public String getScheduleNum() {
        if (TextUtils.isEmpty(scheduleNum)) {
          return "";
        }
        return scheduleNum;
      }

      public String getSearchValue() {
        return searchValue;
      }

      /**
       * Unlike the other fallbacks here, this one is "1" rather than "". A blank showFlag, whether
       * "" or null, is treated the same as an explicit "1".
       */
      public String getShowFlag() {
        if (TextUtils.isEmpty(showFlag)) {
          return "1";//默认1
        }
        return showFlag;
      }

      public String getStudentId() {
        return studentId;
      }

      public String getTeacherName() {
        return teacherName;
      }

      public String getTimeLength() {
        return timeLength;
      }

      public String getUpdateBy() {
        return updateBy;
      }

      public String getUpdateTime() {
        return updateTime;
      }

      public void setCertContent(String certContent) {
        this.certContent = certContent;
      }

      public void setCertId(String certId) {
        this.certId = certId;
      }

      public void setCertImg(String certImg) {
        this.certImg = certImg;
      }

      public void setCertType(String certType) {
        this.certType = certType;
      }

      public void setCourseId(String courseId) {
        this.courseId = courseId;
      }

      public void setCourseName(String courseName) {
        this.courseName = courseName;
      }

      public void setCourseScheduleId(String courseScheduleId) {
        this.courseScheduleId = courseScheduleId;
      }

      public void setCourseType(String courseType) {
        this.courseType = courseType;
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

      public void setId(String id) {
        this.id = id;
      }

      public void setLearnRecordId(String learnRecordId) {
        this.learnRecordId = learnRecordId;
      }

      public void setParams(ParamsBean params) {
        this.params = params;
      }

      public void setRemark(String remark) {
        this.remark = remark;
      }

      public void setScheduleNum(String scheduleNum) {
        this.scheduleNum = scheduleNum;
      }

      public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
      }

      public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
      }

      public void setStudentId(String studentId) {
        this.studentId = studentId;
      }

      public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
      }

      public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
      }

      public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
      }

      public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
      }

      /**
       * Has no fields, so nothing under params is kept. It still implements Serializable because
       * ItemListBean holds a reference to it.
       */
      public static class ParamsBean implements Serializable {
      }
    }
  }
}
