/*
 * Serializable entry in a list of payment options, as carried in PayData's payTypeList, holding
 * the option's name, key, numeric code, balance, icon identifier, parameter number and a checked
 * flag. Unlike PayType it has no enum view, so callers use the numeric payType directly.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure.
 */
public class PayTypeData implements Serializable {

    /**
     * paramName : 佣金
     * paramKey :
     * payType : 1
     * overMoney : 3
     * payParamNo : 2
     */

    private String paramName; // 支付类型 名称
    private String paramKey;  // 银联key
    private int payType;  // //1.佣金支付，2.余额支付，3.微信支付，4.支付寶,99-爱心,5-优惠券,6-银联 7：积分支付
    private double overMoney;  // 余额
    private String payIco;    //支付类型对应A标识
    /**
     * Selection state stored alongside the option data; nothing here limits a list to one checked
     * entry, so callers must clear the others when one is chosen.
     */
    private boolean checked;  // 选中的支付方式
    private int payParamNo;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPayParamNo() {
        return payParamNo;
    }

    public void setPayParamNo(int payParamNo) {
        this.payParamNo = payParamNo;
    }

    public String getPayIco() {
        return payIco;
    }

    public void setPayIco(String payIco) {
        this.payIco = payIco;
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

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getOverMoney() {
        return overMoney;
    }

    public void setOverMoney(double overMoney) {
        this.overMoney = overMoney;
    }
}
