/*
 * A serializable pair of an order number and an amount, with plain accessors and a toString that
 * prints both.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class MallOrderComplete implements Serializable {
    /**
     * This is a boxed Integer, so it can stay null. toString then prints orderNo=null, while
     * payMoney prints 0.0 by default.
     */
    private Integer orderNo;
    private double payMoney;

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    @Override
    public String toString() {
        return "MallOrderComplete{" +
                "orderNo=" + orderNo +
                ", payMoney=" + payMoney +
                '}';
    }
}
