/*
 * Read-only record of one order: amount, title, learner name, seat, validity and expiry times,
 * contact and user phones, image, goods and order numbers, payment type and time, and a class
 * flag. Every field is private and has only a getter, so nothing outside can change it once it is
 * filled. A filled instance serializes as a whole.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OrderInfo as the server sends it; Gson fills the fields by name.
 */
public class OrderInfo implements Serializable {
    /**
     * A double, unlike the text fields beside it, and it reads 0.0 when the data gives no amount.
     */
    private double orderMoney;
    private String title;
    private String studyUserName;
    private String seatNo;
    /**
     * validataTime and valiEndTime are kept as raw strings, and no parsing or ordering check is
     * done here.
     */
    private String validataTime;
    private String valiEndTime;
    private String customTel;
    private String shareTag;
    private String imgUrl;
    private String goodsNo;
    private String viewPayType;
    private String payTime;
    private String orderOwnNo;
    private String userTel;
    private String expirationDate;
    /**
     * An int flag, not a boolean, so it reads 0 both when the data says no and when the field is
     * absent.
     */
    private int hasClasses;
    private String userName;

    public double getOrderMoney() {
        return orderMoney;
    }

    public String getTitle() {
        return title;
    }

    public String getStudyUserName() {
        return studyUserName;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public String getValidataTime() {
        return validataTime;
    }

    public String getValiEndTime() {
        return valiEndTime;
    }

    public String getCustomTel() {
        return customTel;
    }

    public String getShareTag() {
        return shareTag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getViewPayType() {
        return viewPayType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getOrderOwnNo() {
        return orderOwnNo;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getHasClasses() {
        return hasClasses;
    }

    public String getUserName() {
        return userName;
    }
}
