/*
 * Holds one record of a family bank list. Type codes, the exchange count and the amount are
 * primitives that default to 0 when not set. The id, time and student fields are strings. Only
 * getShowContent and getStudentName turn null into "". The other string getters can return null.
 * Fields sit directly on this class rather than in a nested data bean.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

public class FamBankFrgListBean extends BaseBean{
    /**
     * 业务类型
     */
    private int bizType;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 兑换信盟数量
     */
    private int exchangeNum;
    /**
     * 兑换类型
     */
    private int exchangeType;
    /**
     * No fallback in getId, so this can come back null.
     */
    private String id;
    /**
     * 收益支出类型
     */
    private int incomeExpenseType;
    /**
     * 展示内容
     */
    private String showContent;
    /**
     * 来源方式
     */
    private int sourceWay;
    /**
     * 家族学员id
     */
    private String studentId;
    /**
     * 家族学员姓名
     */
    private String studentName;
    /**
     * 交易金额
     */
    private double tradeAmount;

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }


    /**
     * Returned as stored, so it may be null. The time text is not parsed here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIncomeExpenseType() {
        return incomeExpenseType;
    }

    public void setIncomeExpenseType(int incomeExpenseType) {
        this.incomeExpenseType = incomeExpenseType;
    }

    public String getShowContent() {
        // TextUtils.isEmpty is true for both null and "", so either case returns "".
        if(TextUtils.isEmpty(showContent)){
            return "";
        }
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public int getSourceWay() {
        return sourceWay;
    }

    public void setSourceWay(int sourceWay) {
        this.sourceWay = sourceWay;
    }

    /**
     * Unlike getStudentName, there is no empty fallback, so this can return null.
     */
    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        if(TextUtils.isEmpty(studentName)){
            return "";
        }
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Held as a double, so a decimal amount such as 0.1 is only approximate. Display code should
     * round it rather than print it raw.
     */
    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }
}
