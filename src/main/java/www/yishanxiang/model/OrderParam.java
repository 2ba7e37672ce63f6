/*
 * Serializable request object describing an order to be placed or paid: the studying user, the
 * goods or class number, order type, amount, coupon, pay type, buyer and several flags. It has
 * only a no-argument constructor and plain accessors, so a caller fills it in field by field, and
 * no field is validated or derived from another. payType starts at -1, which lies outside the
 * numbered payment methods listed in its comment, so an object whose pay type was never set can be
 * told apart from one set to a real method.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class OrderParam  implements Serializable {
    private static final long serialVersionUID = 6341284897431237462L;
    /*########学习用户编号 必填
     * 例如：1
     */
    private int studyUserNo;
    /*#####直播课（支持多个商品编号，多个以逗号分割）
     * 例如：2,6,7
     */
    private int goodsNo;
    /*#####订单类型，1-陪你去赶集,         2-陪你去上课，
                  3-团报活动,          4-图文课,
                  5-7-语音课,           8-视频课
     * 	  12产品 14-行程  15,16图片视频  18 音频   19直接购买套餐不用
        31-商品订单

     * 例如：2
     */
    private int orderType;
    /*########支付金额
     * 必填
     * 例如：99.900
     */
    private double payMoney;
    /*########优惠券编号（没有则不用传入）
     * 例如：2
     */
    private  int couponNo;

    //商品编号，活动时即活动编号
    private int classesNo;//可选传0

    /**
     * Defaults to 0 until set; only 1 has a meaning given in its comment.
     */
    private int isUnionPay;	//1-是


    //订单编号

    private long orderNo;
    //支付方式（1.佣金支付，2.余额支付，3.微信支付，4.支付寶,5:优惠券,6:银联 7：积分支付）
    private int payType = -1;
    // 付款方式名称
    private String title;
    // 購買人
    private BuyUser buyUser;


    /**
     * Plain int state flag that defaults to 0; nothing in this class interprets it.
     */
    private int signState;
    /**
     * Kept separately from couponNo, and nothing here keeps the two in step, so a nonzero couponNo
     * with isCoupon 0 can be represented.
     */
    private int isCoupon;


    /**
     * Leaves every field at its initial value: ints 0, title and buyUser null, payType -1 and
     * isChange false.
     */
    public OrderParam() {
    }

    /**
     * Under the bean convention this boolean is the property "change", read through isChange() and
     * written through setChange().
     */
    private boolean isChange = false;

    /**
     * 福利卡编号
     */
    private int welfareRecNo;

    /**
     * welfareRecNo is not included in toString, so it never shows up in logged output of this
     * object.
     */
    public int getWelfareRecNo() {
        return welfareRecNo;
    }

    public void setWelfareRecNo(int welfareRecNo) {
        this.welfareRecNo = welfareRecNo;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public BuyUser getBuyUser() {
        return buyUser;
    }

    public void setBuyUser(BuyUser buyUser) {
        this.buyUser = buyUser;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(int isCoupon) {
        this.isCoupon = isCoupon;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getStudyUserNo() {
        return studyUserNo;
    }

    public void setStudyUserNo(int studyUserNo) {
        this.studyUserNo = studyUserNo;
    }

    public int getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(int goodsNo) {
        this.goodsNo = goodsNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(int couponNo) {
        this.couponNo = couponNo;
    }

    public int getClassesNo() {
        return classesNo;
    }

    public void setClassesNo(int classesNo) {
        this.classesNo = classesNo;
    }

    public int getIsUnionPay() {
        return isUnionPay;
    }

    public void setIsUnionPay(int isUnionPay) {
        this.isUnionPay = isUnionPay;
    }

    @Override
    public String toString() {
        // buyUser is rendered through its own toString, and a null buyUser prints as "null"
        // because of string concatenation.
        return "OrderParam{" +
                "studyUserNo=" + studyUserNo +
                ", goodsNo=" + goodsNo +
                ", orderType=" + orderType +
                ", payMoney=" + payMoney +
                ", couponNo=" + couponNo +
                ", classesNo=" + classesNo +
                ", isUnionPay=" + isUnionPay +
                ", orderNo=" + orderNo +
                ", payType=" + payType +
                ", title='" + title + '\'' +
                ", buyUser=" + buyUser +
                ", signState=" + signState +
                ", isCoupon=" + isCoupon +
                ", isChange=" + isChange +
                '}';
    }
}
