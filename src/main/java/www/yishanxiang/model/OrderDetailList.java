/*
 * Mutable holder for one line of an order listing: goods number, image, title, order type,
 * subtotal, type name, unit price, quantity and buyer, plus a sign remark, course type and pay
 * type. Every field is read and written through plain getters and setters with no cross-field
 * checks, so buyNum, unitPrice and subtotal are not kept consistent by this class. getSignRemark
 * is the only accessor that changes what it returns, turning null into an empty string.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class OrderDetailList implements Serializable {

    /**
     * 订单列表 订单内结构
     * 购买人  表内参数 buy_user
     * 订单标签  order_type
     * 图片  img_url
     * 订单标题  title
     * 价格 subtotal
     * 订单类别    type_name 套餐/常规
     * 单价 unit_price
     * 几件（整型）  buy_num  --可以根據單價與總價求得
     *
     */

    private static final long serialVersionUID = 7018743825550524303L;
    private String goodsNo;
    private String imgUrl;
    private String title;
    private int orderType;
    /**
     * subtotal is a float while unitPrice is a double, so the subtotal keeps only float precision:
     * 99.9 stored here reads back as 99.9000015258789 once widened to double.
     */
    private float subtotal;
    private String typeName;
    private double unitPrice;
    /**
     * The header says the quantity could be worked out from the unit price and the total, for
     * example a subtotal of 30 at a unit price of 10 gives 3, but nothing here derives it, so
     * callers must set it themselves.
     */
    private int buyNum;
    private String buyUser;

    private String signRemark;

    /* 课程状态: 1-直播类，6-语音，7-图文， 8-视频/音频**/
    private int courseType;

    private int payType;

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getSignRemark() {
        // Returns "" when no remark was set, so callers can display or concatenate it without a
        // null check; the stored field itself stays null.
        return null == signRemark ? "" : signRemark;
    }

    public void setSignRemark(String signRemark) {
        this.signRemark = signRemark;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getBuyUser() {
        return buyUser;
    }

    public void setBuyUser(String buyUser) {
        this.buyUser = buyUser;
    }

    @Override
    public String toString() {
        // Leaves out signRemark, courseType and payType, so log output from this method does not
        // show them.
        return "OrderDetailList{" +
                "goodsNo='" + goodsNo + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", title='" + title + '\'' +
                ", orderType=" + orderType +
                ", subtotal=" + subtotal +
                ", typeName='" + typeName + '\'' +
                ", unitPrice=" + unitPrice +
                ", buyNum=" + buyNum +
                ", buyUser='" + buyUser + '\'' +
                '}';
    }

    /**
     * Exposes the serialization constant; changing serialVersionUID makes earlier serialized
     * instances fail to deserialize with InvalidClassException.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
