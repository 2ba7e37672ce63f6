/*
 * Serializable holder of amounts with plain accessors and no logic. Three amounts and
 * isNeedOtherPay are strings, so callers must parse them and handle null or non-numeric text
 * themselves; payMoney alone is a double and defaults to 0.0.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class ClassPayMoneyInfo implements Serializable{
    private String isNeedOtherPay;
    private String orderMoney;
    private String awardMoney;
    private String cashMoney;
    /**
     * Being a double, payMoney can carry binary rounding error; for example, 0.1 + 0.2 is not
     * exactly 0.3.
     */
    private double payMoney;

    public String getIsNeedOtherPay() {
        return isNeedOtherPay;
    }

    public void setIsNeedOtherPay(String isNeedOtherPay) {
        this.isNeedOtherPay = isNeedOtherPay;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(String awardMoney) {
        this.awardMoney = awardMoney;
    }

    public String getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(String cashMoney) {
        this.cashMoney = cashMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }
}
