/*
 * A serializable set of six String request values with plain accessors and a toString that quotes
 * all of them. Every value, including amounts, is held as text and nothing here checks its format.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/*商城订单提交支付请求数据*/
public class MallOrderCompletePamas implements Serializable {
    /**
     * A fixed serialVersionUID lets instances serialized before a compatible class change still
     * deserialize.
     */
    private static final long serialVersionUID = -1293965813732970243L;

    /** 支付总金额 */
    private String payMoney;
    /** 运费 */
    private String expressMoney;
    /** 支付方式 */
    private String payType;
    /** 优惠券编号 */
    private String couponNo;
    /**
     商品信息串
     串结构: 商品编号,购买数量:课物类型@商品编号,购买数量:课物类型
     课物类型: 1:课程,2:教材 3:停车位 4直播
     */
    private String bookInfo;
    /**
     用户地址编号
     当存在实体商品时,此处才有值,虚拟商品无需传递
     */
    private String addressNo;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getExpressMoney() {
        return expressMoney;
    }

    public void setExpressMoney(String expressMoney) {
        this.expressMoney = expressMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    /**
     * Returns the string exactly as set. Following the format in the field comment, product 12
     * quantity 1 of type 1 plus product 30 quantity 2 of type 2 is written as 12,1:1@30,2:2.
     */
    public String getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(String bookInfo) {
        this.bookInfo = bookInfo;
    }

    /**
     * Stays null when only virtual goods are ordered, and toString then shows addressNo='null'.
     */
    public String getAddressNo() {
        return addressNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    /**
     * Prints the fields in declaration order, wrapping even null values in quotes.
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
