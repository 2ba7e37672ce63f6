/*
 * Holds a page of course entries: the outer object carries one DataBean, and that DataBean pairs a
 * rows list of ListBean with an int total. Each ListBean keeps its course fields as Strings. Some
 * ListBean getters replace a null or zero-length value with a fixed default, so callers get a
 * value without a check; the rest return whatever was stored, null included. All three classes
 * implement Serializable. The outer class also carries a boolean flag that sits apart from the
 * data it holds.
 */
package com.pridavan.dyzx.bean.student.mine;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class LearnRecordClassV1Bean extends BaseBean implements Serializable {

  /**
   * Stays null until setData is called, so getData can return null and a caller must check it
   * before reading rows or total.
   */
  private DataBean data;
  
  public static class DataBean implements Serializable {
    /**
     * Null when never set. An empty list and a null list are different states, and nothing here
     * turns one into the other.
     */
    private List<ListBean> rows;
    /**
     * An int, so it reads 0 when never set. It is stored apart from rows and is never recomputed
     * from rows.size(), so the two can disagree.
     */
    private int total;

    public List<ListBean> getRows() {
      return rows;
    }

    public int getTotal() {
      return total;
    }

    public void setRows(List<ListBean> rows) {
      this.rows = rows;
    }

    public void setTotal(int total) {
      this.total = total;
    }
  }
  
  /**
   * Static nested, so a ListBean can exist without any DataBean; each instance describes one row
   * of the list.
   */
  public static class ListBean implements Serializable {

    private String bizType;//1：数学理论课2：数学解题课3：英语课

    private String isVip;//0：没有VIP状态没有 1：有VIP状态
    private String isCourseAiConfig;
    
    private String chapterId;

    private String chapterNumber;
    
    private String learnCompleteChapterNumber;

    private String courseName;

    private String courseType;//课程类型 1-小课 5-公开课 

    private String id;

    private String labelName;
    private String showFlag;//1展示，0不展示

    private String learnCount;
    
    private String detailCoverImg;
    private String listCoverImg;
    
    /**
     * TextUtils.isEmpty is true for null and for "", so both cases return "0". A value of " " is
     * not empty and comes back unchanged.
     */
    public String getBizType() {
      if(TextUtils.isEmpty(bizType)) {
        return "0";
      }else{
        return bizType;
      }
    }

    /**
     * Same fallback as getBizType: null or "" gives "0", anything else is returned as stored.
     */
    public String getIsVip() {
      if(TextUtils.isEmpty(isVip)) {
        return "0";
      }else{
        return isVip;
      }
    }

    /**
     * Same fallback again: an unset value reads as "0" rather than null.
     */
    public String getIsCourseAiConfig() {
      if(TextUtils.isEmpty(isCourseAiConfig)) {
        return "0";
      }else{
        return isCourseAiConfig;
      }
    }

    public String getChapterId() {
      return chapterId;
    }

    public String getChapterNumber() {
      return chapterNumber;
    }

    public String getLearnCompleteChapterNumber() {
      return learnCompleteChapterNumber;
    }

    public String getCourseName() {
      return courseName;
    }
    
    public String getCourseType() {
      return courseType;
    }

    public String getId() {
      return id;
    }

    public String getLabelName() {
      return labelName;
    }

    /**
     * A missing count becomes "0", so the result can be shown or parsed without a null check; a
     * non-numeric string still passes through as it is and would fail a numeric parse.
     */
    public String getLearnCount() {
      if(TextUtils.isEmpty(learnCount)) {
        return "0";
      }else{
        return learnCount;
      }
    }

    /**
     * Unlike the other defaulting getters, the fallback here is "1". An entry with no flag is
     * therefore treated exactly like one whose flag is "1".
     */
    public String getShowFlag() {
      if(TextUtils.isEmpty(showFlag)) {
        return "1";
      }else{
        return showFlag;
      }
    }

    public void setBizType(String bizType) {
      this.bizType = bizType;
    }

    public void setIsVip(String isVip) {
      this.isVip = isVip;
    }

    public void setIsCourseAiConfig(String isCourseAiConfig) {
      this.isCourseAiConfig = isCourseAiConfig;
    }

    public void setChapterId(String chapterId) {
      this.chapterId = chapterId;
    }

    public void setChapterNumber(String chapterNumber) {
      this.chapterNumber = chapterNumber;
    }

    public void setLearnCompleteChapterNumber(String learnCompleteChapterNumber) {
      this.learnCompleteChapterNumber = learnCompleteChapterNumber;
    }

    public void setCourseName(String courseName) {
      this.courseName = courseName;
    }

    public void setCourseType(String courseType) {
      this.courseType = courseType;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setLabelName(String labelName) {
      this.labelName = labelName;
    }

    public void setLearnCount(String learnCount) {
      this.learnCount = learnCount;
    }

    public void setShowFlag(String showFlag) {
      this.showFlag = showFlag;
    }

    /**
     * Two separate fields, each with its own getter and setter; setting one leaves the other
     * unchanged.
     */
    private String scheduleNumber;
    private String scheduleNum;

    public String getListCoverImg() {
      return listCoverImg;
    }

    public String getDetailCoverImg() {
      return detailCoverImg;
    }

    public String getScheduleNumber() {
      return scheduleNumber;
    }

    public String getScheduleNum() {
      return scheduleNum;
    }

    public void setListCoverImg(String listCoverImg) {
      this.listCoverImg = listCoverImg;
    }

    public void setDetailCoverImg(String detailCoverImg) {
      this.detailCoverImg = detailCoverImg;
    }
    
    public void setScheduleNumber(String scheduleNumber) {
      this.scheduleNumber = scheduleNumber;
    }

    public void setScheduleNum(String scheduleNum) {
      this.scheduleNum = scheduleNum;
    }

    /**
     * Java accepts the array brackets after the name, so the type is String[], as in the
     * accessors. It is null when unset. setUpdate_time stores the caller's array itself, so later
     * writes into that array show up here.
     */
    private String update_time[];

    public String[] getUpdate_time() {
      return update_time;
    }

    public void setUpdate_time(String update_time[]) {
      this.update_time = update_time;
    }
    
    /*
    0:暂未开课
    1:可挑战（学员选择规定时间，系统给学员判成功，失败）
    2:已解散
    3:待结算
    4:结算完毕
    */
    private String settleClassStatus;

    public String getSettleClassStatus() {
      return settleClassStatus;
    }

    public void setSettleClassStatus(String settleClassStatus) {
      this.settleClassStatus = settleClassStatus;
    }

    /**
     * These status and id fields have no fallback: their getters return null when nothing was set,
     * unlike getBizType or getShowFlag.
     */
    private String teacherName;

    private String shelvesStatus;//1：上架    0：下架

    private String scheduleId;//最新讲次id

    private String showStatus;

    public String getTeacherName() {
      return teacherName;
    }

    public String getShelvesStatus() {
      return shelvesStatus;
    }

    public String getScheduleId() {
      return scheduleId;
    }

    public String getShowStatus() {
      return showStatus;
    }

    public void setTeacherName(String teacherName) {
      this.teacherName = teacherName;
    }

    public void setShelvesStatus(String shelvesStatus) {
      this.shelvesStatus = shelvesStatus;
    }

    public void setScheduleId(String scheduleId) {
      this.scheduleId = scheduleId;
    }

    public void setShowStatus(String showStatus) {
      this.showStatus = showStatus;
    }

  }

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * Belongs to the outer object, not to DataBean, and starts false; only setPlacehData changes it.
   * Its value does not depend on whether data is set.
   */
  private boolean isPlacehData=false;

  public boolean isPlacehData() {
    return isPlacehData;
  }

  public void setPlacehData(boolean placehData) {
    isPlacehData = placehData;
  }
}
