/*
 * Holds a response code and msg plus a DataBean with two lists of the same ListBean row type.
 * nowDataList holds in-progress courses, and pageList is a PageBean holding all courses as rows
 * together with a text total. The type field on each row can mark which list the row belongs to;
 * it stays -1 until something sets it.
 */
package com.pridavan.dyzx.bean.student.mine;

import android.text.TextUtils;

import java.util.List;

/**
 * 添加班级 - 课程选择 - 已解锁课程
 */

public class LearnRecordClassBean {

  /**
   * code : 200
   * data : {"nowDataList":[{"chapterCount":"adfasfdasf","chapterId":"adfasfdasf","courseType":"课程种类：课程种类 1=小学语文，2=小学数学，3=小学英语，4=中学语文，5=中学数学，6=中学英语，7=中学物理，8=中学化学......","id":"adfasfdasf","isVip":"课程是否可使用AI能力。1--不可以，2--可以","learnCount":"adfasfdasf","listCoverImg":"adfasfdasf","scheduleId":"adfasfdasf","scheduleNum":"adfasfdasf","teacherName":"adfasfdasf"}],"pageList":{"rows":[{"chapterCount":"adfasfdasf","chapterId":"adfasfdasf","courseType":"课程种类：课程种类 1=小学语文，2=小学数学，3=小学英语，4=中学语文，5=中学数学，6=中学英语，7=中学物理，8=中学化学......","id":"adfasfdasf","isVip":"课程是否可使用AI能力。1--不可以，2--可以","learnCount":"adfasfdasf","listCoverImg":"adfasfdasf","scheduleId":"adfasfdasf","scheduleNum":"adfasfdasf","teacherName":"adfasfdasf"}],"total":"0"}}
   * msg : adfasdf
   */

  private int code;
  private DataBean data;
  private String msg;

  /**
   * code is a plain int. The sample shows 200, and nothing in this class decides which values mean
   * success.
   */
  public int getCode() {
    return code;
  }

  public DataBean getData() {
    return data;
  }

  public String getMsg() {
    return msg;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  /**
   * Either list may be null if its key is absent, because the getters return the fields as stored.
   */
  public static class DataBean {
    private List<ListBean> nowDataList; //学习中数据
    private PageBean pageList; //全部课程


    public List<ListBean> getNowDataList() {
      return nowDataList;
    }

    public PageBean getPageList() {
      return pageList;
    }


    public void setNowDataList(List<ListBean> nowDataList) {
      this.nowDataList = nowDataList;
    }

    public void setPageList(PageBean pageList) {
      this.pageList = pageList;
    }

  }

  /**
   * total is a String here, unlike the int total in LearnRecordBean, so paging logic must parse
   * it.
   */
  public static class PageBean {
    /**
     * rows : [{"chapterCount":"adfasfdasf","chapterId":"adfasfdasf","courseType":"课程种类：课程种类 1=小学语文，2=小学数学，3=小学英语，4=中学语文，5=中学数学，6=中学英语，7=中学物理，8=中学化学......","id":"adfasfdasf","isVip":"课程是否可使用AI能力。1--不可以，2--可以","learnCount":"adfasfdasf","listCoverImg":"adfasfdasf","scheduleId":"adfasfdasf","scheduleNum":"adfasfdasf","teacherName":"adfasfdasf"}]
     * total : 0
     */


    private String total;
    private List<ListBean> rows;


    public List<ListBean> getRows() {
      return rows;
    }

    public String getTotal() {
      return total;
    }


    public void setRows(List<ListBean> rows) {
      this.rows = rows;
    }

    public void setTotal(String total) {
      this.total = total;
    }
  }

  /**
   * type isn't among the sample keys, so it keeps its -1 default unless setType is called. For
   * example, rows taken from nowDataList can be marked 1 and rows from pageList 2 before being
   * merged into one list.
   */
  public static class ListBean {
    /**
     * type = 1  学习中
     * type = 2  全部课程
     * type = -1  默认
     */
    private int type = -1;
    /**
     * chapterCount : adfasfdasf
     * chapterId : adfasfdasf
     * courseType : 课程种类：课程种类 1=小学语文，2=小学数学，3=小学英语，4=中学语文，5=中学数学，6=中学英语，7=中学物理，8=中学化学......
     * id : adfasfdasf
     * isVip : 课程是否可使用AI能力。1--不可以，2--可以
     * learnCount : adfasfdasf
     * listCoverImg : adfasfdasf
     * scheduleId : adfasfdasf
     * scheduleNum : adfasfdasf
     * teacherName : adfasfdasf
     */
    private String chapterCount;//小节总数
    private String chapterId;
    private String courseType;
    private String id;
    private String isVip;//1--不是，2--是
    private String learnCount;//学习人数
    private String listCoverImg;
    private String scheduleId;//课程表ID
    private String scheduleNum;//课程表编号
    /**
     * scheduleNumber is separate from scheduleNum and is not among the sample keys. Its getter has
     * no fallback.
     */
    private String scheduleNumber;
    private String teacherName;//课程老师


    /**
     * Returns "0" for null or empty so a chapter count label always shows a number; "8" stays "8".
     */
    public String getChapterCount() {
      if (TextUtils.isEmpty(chapterCount)) {
        return "0";
      }
      return chapterCount;
    }

    public String getChapterId() {
      return chapterId;
    }

    public String getCourseType() {
      return courseType;
    }

    public String getId() {
      return id;
    }

    /**
     * Returned raw with no fallback, so "2".equals(getIsVip()) is the null-tolerant way to test
     * it.
     */
    public String getIsVip() {
      return isVip;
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

    public String getScheduleNumber() {
      return scheduleNumber;
    }

    public String getTeacherName() {
      return teacherName;
    }

    public int getType() {
      return type;
    }

    public void setChapterCount(String chapterCount) {
      this.chapterCount = chapterCount;
    }

    public void setChapterId(String chapterId) {
      this.chapterId = chapterId;
    }

    public void setCourseType(String courseType) {
      this.courseType = courseType;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setIsVip(String isVip) {
      this.isVip = isVip;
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

    public void setTeacherName(String teacherName) {
      this.teacherName = teacherName;
    }

    public void setType(int type) {
      this.type = type;
    }
  }

}
