/*
 * Holds a page of learning records. data carries a total count and rows of ListBean, each row
 * being one course the student has studied, with its progress counts and status codes stored as
 * Strings. isPlacehData is a flag on the response itself and stays false unless setPlacehData is
 * called. Several ListBean getters fall back to "0" when empty and getShowFlag falls back to "1",
 * so callers receive text for those fields rather than null.
 */
package com.pridavan.dyzx.bean.student.mine;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class LearnRecordBean extends BaseBean implements Serializable {
  private DataBean data;
  /**
   * Defaults to false. Nothing in this class changes it except setPlacehData.
   */
  private boolean isPlacehData = false;

  public DataBean getData() {
    return data;
  }

  public boolean isPlacehData() {
    return isPlacehData;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public void setPlacehData(boolean placehData) {
    isPlacehData = placehData;
  }

  public static class DataBean {

    /**
     * total is an int, so an unset total reads as 0 rather than null.
     */
    private int total;
    private List<ListBean> rows;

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
   * ListBean is nested directly in LearnRecordBean, not inside DataBean, so it is referenced as
   * LearnRecordBean.ListBean even though only DataBean.rows uses it.
   */
  public static class ListBean {

    /**
     * bizType : 课程种类：课程种类 1=小学语文，2=小学数学，3=小学英语，4=中学语文，5=中学数学，6=中学英语，7=中学物理，8=中学化学......
     * courseName : 基础训练系列-我拼文 基础知识篇
     * courseType : 0
     * detailCoverImg : 详情页头图
     * id : 10
     * bizType : 课程种类：课程种类 1=小学语文，2=小学数学，3=小学英语，4=中学语文，5=中学数学，6=中学英语，7=中学物理，8=中学化学......
     * isCourseAiConfig : 是否课程AI配置，0--非课程AI配置，1--课程AI配置
     * learnCount : 学习进度
     * listCoverImg : adfasfdasf
     * scheduleId : adfasfdasf
     * scheduleNum : adfasfdasf
     * scheduleNumber : adfasfdasf
     * shelvesStatus : 上下架状态：1=上架，2=下架
     * showStatus : 核销状态：1=待核销，2=已核销
     * update_time : //学习时间
     */

    private String bizType;
    private String chapterId;
    private String chapterNumber;//小节总数
    private String courseName;
    private String courseType;
    private String detailCoverImg;
    private String id;
    private String isCourseAiConfig;//0--不显示，1--显示
    private String learnCompleteChapterNumber;//已学小节
    private String learnCount;
    private String listCoverImg;
    private String scheduleId;
    private String scheduleNum;
    private String scheduleNumber;
    private String settleClassStatus;
    private String shelvesStatus;
    private String showFlag;
    private String showStatus;
    /**
     * Although the sample describes update_time as a study time, it is typed as a list of strings.
     * A caller picks the entry it needs and may get null or an empty list.
     */
    private List<String> update_time;


    /**
     * An empty or null bizType reads as "0", which is outside the course category codes starting
     * at 1 that the sample lists.
     */
    public String getBizType() {
      if (TextUtils.isEmpty(bizType)) {
        return "0";
      }
      return bizType;
    }

    public String getChapterId() {
      return chapterId;
    }

    /**
     * chapterNumber and learnCompleteChapterNumber both fall back to "0". A course with 3 of 12
     * chapters done reads as "3" and "12", while a record with neither set reads "0" and "0", so a
     * caller dividing the two must handle the zero total.
     */
    public String getChapterNumber() {
      if (TextUtils.isEmpty(chapterNumber)) {
        return "0";
      }
      return chapterNumber;
    }

    public String getCourseName() {
      return courseName;
    }

    public String getCourseType() {
      return courseType;
    }

    public String getDetailCoverImg() {
      return detailCoverImg;
    }

    public String getId() {
      return id;
    }

    /**
     * An empty value reads as "0", which the field comment maps to not shown.
     */
    public String getIsCourseAiConfig() {
      if (TextUtils.isEmpty(isCourseAiConfig)) {
        return "0";
      }
      return isCourseAiConfig;
    }

    public String getLearnCompleteChapterNumber() {
      if (TextUtils.isEmpty(learnCompleteChapterNumber)) {
        return "0";
      }
      return learnCompleteChapterNumber;
    }

    public String getLearnCount() {
      return learnCount;
    }

    public String getListCoverImg() {
      return listCoverImg;
    }

    public String getScheduleId() {
      return scheduleId;
    }

    public String getScheduleNum() {
      return scheduleNum;
    }

    /**
     * Falls back to "0", whereas scheduleNum is a separate field whose getter returns the raw
     * value and may return null.
     */
    public String getScheduleNumber() {
      if (TextUtils.isEmpty(scheduleNumber)) {
        return "0";
      }
      return scheduleNumber;
    }

    public String getSettleClassStatus() {
      return settleClassStatus;
    }

    public String getShelvesStatus() {
      return shelvesStatus;
    }

    /**
     * Falls back to "1" rather than "0" like the other defaults here, so an absent showFlag counts
     * as "1". There is no setShowFlag, so the value is either what was loaded into the field or
     * this fallback.
     */
    public String getShowFlag() {
      if (TextUtils.isEmpty(showFlag)) {
        return "1";
      }
      return showFlag;
    }

    public String getShowStatus() {
      return showStatus;
    }

    public List<String> getUpdate_time() {
      return update_time;
    }

    public void setBizType(String bizType) {
      this.bizType = bizType;
    }

    public void setChapterId(String chapterId) {
      this.chapterId = chapterId;
    }

    public void setChapterNumber(String chapterNumber) {
      this.chapterNumber = chapterNumber;
    }

    public void setCourseName(String courseName) {
      this.courseName = courseName;
    }

    public void setCourseType(String courseType) {
      this.courseType = courseType;
    }

    public void setDetailCoverImg(String detailCoverImg) {
      this.detailCoverImg = detailCoverImg;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setIsCourseAiConfig(String isCourseAiConfig) {
      this.isCourseAiConfig = isCourseAiConfig;
    }

    public void setLearnCompleteChapterNumber(String learnCompleteChapterNumber) {
      this.learnCompleteChapterNumber = learnCompleteChapterNumber;
    }

    public void setLearnCount(String learnCount) {
      this.learnCount = learnCount;
    }

    public void setListCoverImg(String listCoverImg) {
      this.listCoverImg = listCoverImg;
    }

    public void setScheduleId(String scheduleId) {
      this.scheduleId = scheduleId;
    }

    public void setScheduleNum(String scheduleNum) {
      this.scheduleNum = scheduleNum;
    }

    public void setScheduleNumber(String scheduleNumber) {
      this.scheduleNumber = scheduleNumber;
    }

    public void setSettleClassStatus(String settleClassStatus) {
      this.settleClassStatus = settleClassStatus;
    }

    public void setShelvesStatus(String shelvesStatus) {
      this.shelvesStatus = shelvesStatus;
    }

    public void setShowStatus(String showStatus) {
      this.showStatus = showStatus;
    }

    public void setUpdate_time(List<String> update_time) {
      this.update_time = update_time;
    }
  }
}
