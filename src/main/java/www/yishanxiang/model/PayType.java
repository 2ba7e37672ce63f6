/*
 * Serializable description of one payment method: its numeric code, name, key, parameter number
 * and remaining balance, plus an enum view of the code. getType works out the enum from payType on
 * every call, so a value given to setType survives only for codes that getType does not map.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class PayType implements Serializable {
    private static final long serialVersionUID = -2553245261567042625L;
    /**
     * paramName : 优惠券
     * paramKey :
     * payType : 1
     * overMoney : 3
     */
    private String paramName;
    private String paramKey;
    private int payType;
    private int payParamNo;
    private double overMoney;
    private PType type;

    public PType getType() {
        // Maps 1 to DIYONGJINPAY, 2 to BALANCEPAY, 3 to WXPAY, 4 to ALIPAY and 7 to JIFENPAY, and
        // writes the result into the field; for any other code, such as 5 or 6, the field is left
        // alone and its last value is returned, which is null by default or whatever setType
        // stored.
        if (payType == 1) {
            type = PType.DIYONGJINPAY;
        } else if (payType == 2) {
            type = PType.BALANCEPAY;
        } else if (payType == 3) {
            type = PType.WXPAY;
        } else if (payType == 4) {
            type = PType.ALIPAY;
        } else if (payType == 7) {
            type = PType.JIFENPAY;
        }
        return type;
    }

    public void setType(PType type) {
        this.type = type;
    }

    public int getPayParamNo() {
        return payParamNo;
    }

    public void setPayParamNo(int payParamNo) {
        this.payParamNo = payParamNo;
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


    /**
     * The constants are declared with WXPAY before BALANCEPAY, so ordinal() does not follow the
     * numeric codes (WXPAY has ordinal 1 but code 3); turning an enum back into a code must use an
     * explicit mapping.
     */
    public enum PType {   //1.佣金支付，2.余额支付，3.微信支付，4.支付寶, 7积分支付
        DIYONGJINPAY, //1.佣金支付，
        WXPAY, //3.微信支付，
        BALANCEPAY, //2.余额支付，
        ALIPAY,//4.支付寶
        JIFENPAY // 7积分支付
    }
}
