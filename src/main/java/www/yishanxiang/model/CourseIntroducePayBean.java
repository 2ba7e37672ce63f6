/*
 * Carries the payment options and amounts for a course order as plain data: a list of PayTypeList
 * entries, a 0/1 flag for third-party payment, and four money values held as strings. Every member
 * is a field accessor with no checks or computation, so any value, including a null list or null
 * amounts, passes through unchanged.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class CourseIntroducePayBean implements Serializable {
    private List<PayTypeList> payTypeList;// 支付方式列表

    /**
     * 是否需要第三方支付(0-不需要； 1-需要)
     */
    private int isNeedOtherPay;
    /**
     * The four amounts are kept as text, so callers must parse them before any arithmetic; each
     * stays null until its setter is called.
     */
    private String orderMoney;// 订单金额（预计，余额不足时用）
    private String depositMoney;// 订金
    private String cashMoney;// 预计到账金额
    private String payMoney;// 总金额

    public void setPayTypeList(List<PayTypeList> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<PayTypeList> getPayTypeList() {
        return payTypeList;
    }

    public void setIsNeedOtherPay(int isNeedOtherPay) {
        this.isNeedOtherPay = isNeedOtherPay;
    }

    public int getIsNeedOtherPay() {
        return isNeedOtherPay;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setCashMoney(String cashMoney) {
        this.cashMoney = cashMoney;
    }

    public String getCashMoney() {
        return cashMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    /**
     * A non-static inner class: each instance holds a hidden reference to an enclosing
     * CourseIntroducePayBean, can only be created through one (outer.new PayTypeList()), and
     * serializes that outer object along with itself.
     */
    public class PayTypeList  implements Serializable{
        private int payParamNo;
        private String payIco;
        private String paramName;
        private String paramKey;
        private int payType;
        /**
         * Unlike the outer money fields, this amount is an int and defaults to 0 when never set.
         */
        private int overMoney;

        public void setPayParamNo(int payParamNo) {
            this.payParamNo = payParamNo;
        }

        public int getPayParamNo() {
            return payParamNo;
        }

        public void setPayIco(String payIco) {
            this.payIco = payIco;
        }

        public String getPayIco() {
            return payIco;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamKey(String paramKey) {
            this.paramKey = paramKey;
        }

        public String getParamKey() {
            return paramKey;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getPayType() {
            return payType;
        }

        public void setOverMoney(int overMoney) {
            this.overMoney = overMoney;
        }

        public int getOverMoney() {
            return overMoney;
        }
    }
}
