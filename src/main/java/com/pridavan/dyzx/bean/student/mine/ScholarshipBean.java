/*
 * Holds a result with its own code, msg and data instead of extending BaseBean. DataBean carries
 * amount fields as Strings, a link string, a DynamicBean and a DataList, and the DataList holds a
 * total and rows of ListBean entries. DataList, ListBean and DynamicBean are declared directly in
 * ScholarshipBean rather than inside DataBean, so each is named ScholarshipBean.DataList and so
 * on. No getter supplies a default: unset Strings and lists return null and code returns 0.
 */
package com.pridavan.dyzx.bean.student.mine;

import java.util.List;

public class ScholarshipBean {
  /**
   * code : 200
   * msg : 查询成功!
   */

  private int code;
  /**
   * Null until setData runs, so reading any amount needs a null check on getData first.
   */
  private DataBean data;
  private String msg;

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

  public static class DataBean {
    /**
     * familyAcquireAmount : 1417.08
     * familyConsumptionAmount : 1914.92
     * familyTotalAmount : 16.00
     * realTimeDynamic : {"countAmount":"+2.00","date":"今日"}
     */

    private DataList dataList;
    /**
     * Amounts are Strings, so a value such as "+2.00" keeps its sign and trailing zeros exactly as
     * given. Any arithmetic needs a parse, which fails on a non-numeric or null value.
     */
    private String familyAcquireAmount;
    private String familyConsumptionAmount;
    private String familyTotalAmount;
    /**
     * A single object, not a list; null when absent.
     */
    private DynamicBean realTimeDynamic;
    private String scholarShipLink;

    public DataList getDataList() {
      return dataList;
    }

    public String getFamilyAcquireAmount() {
      return familyAcquireAmount;
    }

    public String getFamilyConsumptionAmount() {
      return familyConsumptionAmount;
    }

    public String getFamilyTotalAmount() {
      return familyTotalAmount;
    }

    public DynamicBean getRealTimeDynamic() {
      return realTimeDynamic;
    }

    public String getScholarShipLink() {
      return scholarShipLink;
    }

    public void setDataList(DataList dataList) {
      this.dataList = dataList;
    }

    public void setFamilyAcquireAmount(String familyAcquireAmount) {
      this.familyAcquireAmount = familyAcquireAmount;
    }

    public void setFamilyConsumptionAmount(String familyConsumptionAmount) {
      this.familyConsumptionAmount = familyConsumptionAmount;
    }

    public void setFamilyTotalAmount(String familyTotalAmount) {
      this.familyTotalAmount = familyTotalAmount;
    }

    public void setRealTimeDynamic(DynamicBean realTimeDynamic) {
      this.realTimeDynamic = realTimeDynamic;
    }

    public void setScholarShipLink(String scholarShipLink) {
      this.scholarShipLink = scholarShipLink;
    }
  }

  public static class DataList {
    /**
     * total : 8
     */

    private List<ListBean> rows;
    /**
     * A String, while rows is a List. The two are stored independently, so total need not match
     * rows.size().
     */
    private String total;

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
   * One row of DataList; all five fields are Strings returned as stored, with no defaults.
   */
  public static class ListBean {
    /**
     * createTime : 2024-01-18 11:49:05
     * incomeExpenseType : +
     * orderContent : 支付宝充值
     * tradeAmount : 13
     * tradeType : 购买
     */

    private String createTime;
    private String incomeExpenseType;
    private String orderContent;
    private String tradeAmount;
    private String tradeType;

    public String getCreateTime() {
      return createTime;
    }

    public String getIncomeExpenseType() {
      return incomeExpenseType;
    }

    public String getOrderContent() {
      return orderContent;
    }

    public String getTradeAmount() {
      return tradeAmount;
    }

    public String getTradeType() {
      return tradeType;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setIncomeExpenseType(String incomeExpenseType) {
      this.incomeExpenseType = incomeExpenseType;
    }

    public void setOrderContent(String orderContent) {
      this.orderContent = orderContent;
    }

    public void setTradeAmount(String tradeAmount) {
      this.tradeAmount = tradeAmount;
    }

    public void setTradeType(String tradeType) {
      this.tradeType = tradeType;
    }
  }

  /**
   * Declared at ScholarshipBean level and held by DataBean.realTimeDynamic; both of its fields are
   * Strings returned as stored, null when unset.
   */
  public static class DynamicBean {
    /**
     * countAmount : +2.00
     * date : 今日
     */

    private String countAmount;
    private String date;

    public String getCountAmount() {
      return countAmount;
    }

    public String getDate() {
      return date;
    }

    public void setCountAmount(String countAmount) {
      this.countAmount = countAmount;
    }

    public void setDate(String date) {
      this.date = date;
    }
  }
}
