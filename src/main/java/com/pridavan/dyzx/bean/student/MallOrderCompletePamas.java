/*
 * Collects the values for completing a shop order: pay amount, delivery charge, pay type, coupon
 * number, book info and address number. All six are plain strings with getters and setters, and
 * toString prints every field for logging or debugging.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

public class MallOrderCompletePamas implements Serializable {
    private static final long serialVersionUID = -1293965813732970243L;

    /**
     * The amounts are kept as strings, so no rounding or number formatting happens here and the
     * text goes out exactly as set.
     */
    private String payMoney;
    private String expressMoney;
    private String payType;
    private String couponNo;
    private String bookInfo;
    /**
     * Matches the addressNo stored in LocalAddressEntity, so an address picked there can be copied
     * straight into this field.
     */
    private String addressNo;

    public String getAddressNo() {
        return addressNo;
    }

    public String getBookInfo() {
        return bookInfo;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getExpressMoney() {
        return expressMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setBookInfo(String bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setExpressMoney(String expressMoney) {
        this.expressMoney = expressMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Prints all six fields in declaration order, each in single quotes. A field that was never
     * set shows as 'null', so empty and unset values stay distinguishable in logs.
     */
    @Override
    public String toString() {
        return "MallOrderCompletePamas{" +
                "payMoney='" + payMoney + '\'' +
                ", expressMoney='" + expressMoney + '\'' +
                ", payType='" + payType + '\'' +
                ", couponNo='" + couponNo + '\'' +
                ", bookInfo='" + bookInfo + '\'' +
                ", addressNo='" + addressNo + '\'' +
                '}';
    }
}
