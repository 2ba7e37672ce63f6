/*
 * A serializable holder of a parameter number, name and key plus two double amounts, with plain
 * accessors. The pointMoney accessors sit above the field declarations they use, which Java
 * permits.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class MemberPriceList implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible edits.
     */
    private static final long serialVersionUID = -7914530247406827276L;

    //	挂件的价格
//    moneyParamNo":"价格需要的编号",
    private int moneyParamNo;

    //   	挂件名称
//    paramName":"挂件名称",
    private String paramName;

    //    paramKey":"挂件模型key值"
    private String paramKey;

    /**
     * The field is declared further down, but Java resolves fields regardless of order. This
     * returns the value stored by setPointMoney, or 0.0 if it was never set.
     */
    public double getPointMoney() {
        return pointMoney;
    }

    public void setPointMoney(double pointMoney) {
        this.pointMoney = pointMoney;
    }

    //    payMoney":"支付金额"
    private double payMoney;

    //    pointMoney":"钻石抵金额"
    private double pointMoney;

    public int getMoneyParamNo() {
        return moneyParamNo;
    }

    public void setMoneyParamNo(int moneyParamNo) {
        this.moneyParamNo = moneyParamNo;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }
}
