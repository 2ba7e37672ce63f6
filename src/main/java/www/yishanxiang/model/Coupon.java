/*
 * One coupon: number, type and type name, amount, expiry, limit text, status, course name and a
 * select flag.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Coupon as the server sends it; Gson fills the fields by name.
 */
public class Coupon implements Serializable {
    /**
     * select is the only field with a setter, so a picker screen can mark coupons as chosen
     * locally.
     */
    private boolean select;
    /**
     * couponMoney is a double, so amounts carry binary floating-point rounding; expirationDate
     * stays as text.
     */
    private double couponMoney;
    private String couponTypeName;
    private String expirationDate;
    private String limitDescribe;
    private int status;
    private int couponType;
    private int couponNo;
    private String courseName;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getLimitDescribe() {
        return limitDescribe;
    }

    public int getStatus() {
        return status;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getCouponNo() {
        return couponNo;
    }

    public String getCourseName() {
        return courseName;
    }
}
