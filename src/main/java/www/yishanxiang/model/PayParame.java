/*
 * Serializable parameter object for paying an order: order number and type, pay type and amount,
 * buyer, goods number and type, an auth value and a welfare record number. Every member is a plain
 * accessor with no validation or defaults beyond Java's own.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the serialized form's identity changes whenever fields are
 * added or removed.
 */
public class PayParame  implements Serializable {

    /**
     * orderType is a String here but an int in OrderParam, so moving a value between the two needs
     * a conversion, for example Integer.parseInt("2") to get 2.
     */
    private String orderType;
    private long orderNo;
    private int buyAuth;
    private String title;
    private int payType;
    private double payMoney;
    private int studyUserNo;
    /**
     * goodsNo is a long here but an int in OrderParam; copying it across needs a narrowing cast,
     * which loses the high bits for values above 2147483647.
     */
    private long goodsNo;
    private int goodsType;
    private int welfareRecNo;

    public int getWelfareRecNo() {
        return welfareRecNo;
    }

    public void setWelfareRecNo(int welfareRecNo) {
        this.welfareRecNo = welfareRecNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public int getBuyAuth() {
        return buyAuth;
    }

    public void setBuyAuth(int buyAuth) {
        this.buyAuth = buyAuth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getStudyUserNo() {
        return studyUserNo;
    }

    public void setStudyUserNo(int studyUserNo) {
        this.studyUserNo = studyUserNo;
    }

    public long getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(long goodsNo) {
        this.goodsNo = goodsNo;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
