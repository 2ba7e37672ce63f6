/*
 * Holds a result code, a message and a DataBean of card, price, deposit and balance-payment
 * fields. Unlike CardResellBean and CheckIsTrainBean, it neither extends BaseBean nor implements
 * Serializable; it declares code, msg and data itself. Many DataBean getters turn a null or
 * zero-length string into "0", getCardManageId turns it into "", and the rest return the raw
 * field. Check which getter applies a default before relying on a non-null result.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

public class CdPreOdCashDataBean {

    /**
     * A primitive int, so it reads 0 when never set; an absent code cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Null until set; getData does not substitute an empty DataBean.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Not Serializable, so Java serialization of any object graph that reaches an instance throws
     * NotSerializableException.
     */
    public static class DataBean {
        private String balancePaymentAmount;
        private String balancePaymentDays;
        private String balancePaymentEndTime;
        private String cardApplePrice;
        private String cardManageId;
        private String cardName;
        private String cardPrice;
        private String depositAmount;
        private String exchangeContent;
        private String imagePath;
        private String isHaveFamily;
        private String listCoverImg;
        private String minDepositPrice;
        private String orderContent;
        private String orderId;
        private String payWay;
        private String resaleRule;
        private String scheduleStatus;
        private String shoppingNotice;
        private String thirdAmount;
        private String useRange;

        public String getBalancePaymentAmount() {
            // Null or "" maps to "0": "" gives "0", while "300" is returned unchanged and
            // unvalidated. The other getters that fall back to "0" apply the same rule.
            return TextUtils.isEmpty(balancePaymentAmount) ? "0" : balancePaymentAmount;
        }

        public String getBalancePaymentDays() {
            return TextUtils.isEmpty(balancePaymentDays) ? "0" : balancePaymentDays;
        }

        public String getBalancePaymentEndTime() {
            // No fallback, so null stays null, unlike the amount getters.
            return balancePaymentEndTime;
        }

        public String getCardApplePrice() {
            return cardApplePrice;
        }

        public String getCardManageId() {
            // Falls back to "" rather than "0", so an absent id is an empty string that callers
            // can test with TextUtils.isEmpty.
            return TextUtils.isEmpty(cardManageId) ? "" : cardManageId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardPrice() {
            return TextUtils.isEmpty(cardPrice) ? "0" : cardPrice;
        }

        public String getDepositAmount() {
            return TextUtils.isEmpty(depositAmount) ? "0" : depositAmount;
        }

        public String getExchangeContent() {
            return exchangeContent;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getIsHaveFamily() {
            // Stored as a String and defaulted to "0", so callers compare text, not an int. Both
            // null and "" become "0".
            return TextUtils.isEmpty(isHaveFamily) ? "0" : isHaveFamily;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getMinDepositPrice() {
            return TextUtils.isEmpty(minDepositPrice) ? "0" : minDepositPrice;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayWay() {
            // Whenever the field is absent, comparisons against the result see "0".
            return TextUtils.isEmpty(payWay) ? "0" : payWay;
        }

        public String getResaleRule() {
            return resaleRule;
        }

        public String getScheduleStatus() {
            // Null and "" both read as "0", so an absent status cannot be told apart from an
            // explicit "0".
            return TextUtils.isEmpty(scheduleStatus) ? "0" : scheduleStatus;
        }

        public String getShoppingNotice() {
            return shoppingNotice;
        }

        public String getThirdAmount() {
            return TextUtils.isEmpty(thirdAmount) ? "0" : thirdAmount;
        }

        public String getUseRange() {
            return useRange;
        }

        /**
         * Setters keep the given value, including null or "". Defaults apply only when reading, so
         * setDepositAmount(null) followed by getDepositAmount() yields "0".
         */
        public void setBalancePaymentAmount(String balancePaymentAmount) {
            this.balancePaymentAmount = balancePaymentAmount;
        }

        public void setBalancePaymentDays(String balancePaymentDays) {
            this.balancePaymentDays = balancePaymentDays;
        }

        public void setBalancePaymentEndTime(String balancePaymentEndTime) {
            this.balancePaymentEndTime = balancePaymentEndTime;
        }

        public void setCardApplePrice(String cardApplePrice) {
            this.cardApplePrice = cardApplePrice;
        }

        public void setCardManageId(String cardManageId) {
            this.cardManageId = cardManageId;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardPrice(String cardPrice) {
            this.cardPrice = cardPrice;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setExchangeContent(String exchangeContent) {
            this.exchangeContent = exchangeContent;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setIsHaveFamily(String isHaveFamily) {
            this.isHaveFamily = isHaveFamily;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setMinDepositPrice(String minDepositPrice) {
            this.minDepositPrice = minDepositPrice;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setResaleRule(String resaleRule) {
            this.resaleRule = resaleRule;
        }

        public void setScheduleStatus(String scheduleStatus) {
            this.scheduleStatus = scheduleStatus;
        }

        public void setShoppingNotice(String shoppingNotice) {
            this.shoppingNotice = shoppingNotice;
        }

        public void setThirdAmount(String thirdAmount) {
            this.thirdAmount = thirdAmount;
        }

        public void setUseRange(String useRange) {
            this.useRange = useRange;
        }
    }


}
