/*
 * A serializable holder of course pricing and purchase options, filled and read through plain
 * accessors that contain no logic. Amounts are doubles, and flags are ints whose codes the field
 * comments list. Every numeric field is 0 and every reference field is null until it is set.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/** 直播支付页返回数据类 **/
public class LivePayInfo implements Serializable {

    private int courseNo;//课程编号
    private String title;//课程标题
    private String teacherName;//老师名称
    private String imgUrl;//课程图片
    /**
     * Amounts are binary doubles, so arithmetic on them can carry rounding error. For example, 0.1
     * + 0.2 evaluates to 0.30000000000000004.
     */
    private double payMoney;  // 当前课程费用
    private double diamondMoney;//钻石
    /**
     * A fresh instance holds 0 here and in isCoupon, so an unset flag cannot be told apart from an
     * explicit 0.
     */
    private int isPoint;//是否可使用钻石
    private double pointMoney;//钻石抵多少金额
    private int isCoupon;//是否可使用优惠券
    private int talkNum;//当前聊天人数

    /**
     * A default-constructed object holds 0, which is not among the listed codes 1 to 4.
     */
    private int buyStatus;//是否可购买 1无额度限制 2超出每日限额 3超出每月限额 4超出每年限额
    private String payNotice;//支付注意事项
    /**
     * Stays null until setPayTypeList is called. The setter stores the caller's list itself, and
     * the getter returns that same list, so changes made outside show up here.
     */
    private List<PayType> payTypeList;//支付方式

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getDiamondMoney() {
        return diamondMoney;
    }

    public void setDiamondMoney(double diamondMoney) {
        this.diamondMoney = diamondMoney;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public double getPointMoney() {
        return pointMoney;
    }

    public void setPointMoney(double pointMoney) {
        this.pointMoney = pointMoney;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(int isCoupon) {
        this.isCoupon = isCoupon;
    }

    public int getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(int talkNum) {
        this.talkNum = talkNum;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    public String getPayNotice() {
        return payNotice;
    }

    public void setPayNotice(String payNotice) {
        this.payNotice = payNotice;
    }

    public List<PayType> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayType> payTypeList) {
        this.payTypeList = payTypeList;
    }
}
