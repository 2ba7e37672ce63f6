/*
 * Holds a result of an integer code, a message and one nested DataBean of payment values, all
 * stored as strings. DataBean's setters store exactly what they are given. Many of its getters
 * replace a null or zero-length value with a fallback: "0" for most amounts and flags, "" for id,
 * rightsName and rightsType, and "1" for showCouponPayment and useRange. The getters with a
 * fallback never return null, while the plain ones return null when nothing was set. No getter
 * parses the strings or checks that they hold numbers.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

public class PayDataBean {

    /**
     * Null until setData is called, and getData hands it back unchanged, so a caller must check it
     * for null before reading any payment field.
     */
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Every getter here returns either the stored string or, for the fields that have one, a fixed
     * fallback when it is null or empty; the stored value itself is never rewritten.
     */
    public static class DataBean {

        /**
         * All fields are Strings, including the ones named as amounts, counts and flags, so any
         * arithmetic or comparison is up to the caller.
         */
        private String accountBalance;
        private String accountBalanceEnough;
        private String accountPoint;
        private String accountPointEnough;
        private String balancePaymentAmount;
        private String balancePaymentDays;
        private String balancePaymentEndTime;
        private String buyDiscount;
        private String cardManageId;
        private String cardPrice;
        private String certificateName;
        private String depositAmount;
        private String discountAmount;
        private String examCover;
        private String examPrice;
        private String existFamily;
        private String id;
        private String isDepositFee;
        private String minDepositPrice;
        private String needExamPrice;
        private String orderId;
        private String payStatus;
        private String pointExchange;
        private String pointValidTime;
        private String rightsCover;
        private String rightsName;
        private String rightsType;
        private String shoppingNotice;
        private String showCouponPayment;
        private String studentId;
        private String totalDiscountPrice;
        private String totalPrice;
        private String useRange;

        public String getAccountBalance() {
            // TextUtils.isEmpty is true for both null and "", so both give "0"; a string of spaces
            // has length above zero and is returned as it is.
            if (TextUtils.isEmpty(accountBalance)) {
                return "0";
            }
            return accountBalance;
        }

        /**
         * No fallback here, so this returns null when unset, unlike getAccountBalance and
         * getAccountPointEnough.
         */
        public String getAccountBalanceEnough() {
            return accountBalanceEnough;
        }

        /**
         * Returns null when unset; only the "Enough" form of the point field falls back to "0".
         */
        public String getAccountPoint() {
            return accountPoint;
        }

        public String getAccountPointEnough() {
            if (TextUtils.isEmpty(accountPointEnough)) {
                return "0";
            }
            return accountPointEnough;
        }

        /**
         * balancePaymentAmount, balancePaymentDays and balancePaymentEndTime have no fallback and
         * may come back null.
         */
        public String getBalancePaymentAmount() {
            return balancePaymentAmount;
        }

        public String getBalancePaymentDays() {
            return balancePaymentDays;
        }

        public String getBalancePaymentEndTime() {
            return balancePaymentEndTime;
        }

        public String getBuyDiscount() {
            if (TextUtils.isEmpty(buyDiscount)) {
                return "0";
            } else {
                return buyDiscount;
            }
        }

        public String getCardManageId() {
            return cardManageId;
        }

        public String getCardPrice() {
            if (TextUtils.isEmpty(cardPrice)) {
                return "0";
            } else {
                return cardPrice;
            }
        }

        public String getCertificateName() {
            return certificateName;
        }

        /**
         * depositAmount and discountAmount have no fallback, although the related
         * totalDiscountPrice and isDepositFee do.
         */
        public String getDepositAmount() {
            return depositAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getExamCover() {
            return examCover;
        }

        public String getExamPrice() {
            if (TextUtils.isEmpty(examPrice)) {
                return "0";
            } else {
                return examPrice;
            }
        }

        public String getExistFamily() {
            if (TextUtils.isEmpty(existFamily)) {
                return "0";
            } else {
                return existFamily;
            }
        }

        public String getId() {
            // Falls back to "" rather than "0", so the result is never null but can be empty; a
            // caller testing for a missing id should check for emptiness.
            if (TextUtils.isEmpty(id)) {
                return "";
            }
            return id;
        }

        public String getIsDepositFee() {
            if (TextUtils.isEmpty(isDepositFee)) {
                return "0";
            } else {
                return isDepositFee;
            }
        }

        /**
         * minDepositPrice and needExamPrice may be null, even though examPrice falls back to "0".
         */
        public String getMinDepositPrice() {
            return minDepositPrice;
        }

        public String getNeedExamPrice() {
            return needExamPrice;
        }

        /**
         * orderId, payStatus and studentId have no fallback and return null until set.
         */
        public String getOrderId() {
            return orderId;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPointExchange() {
            if (TextUtils.isEmpty(pointExchange)) {
                return "0";
            }
            return pointExchange;
        }

        public String getPointValidTime() {
            return pointValidTime;
        }

        public String getRightsCover() {
            return rightsCover;
        }

        public String getRightsName() {
            // rightsName and rightsType fall back to "" rather than "0", so text built from them
            // shows nothing instead of a zero.
            if (TextUtils.isEmpty(rightsName)) {
                return "";
            } else {
                return rightsName;
            }
        }

        public String getRightsType() {
            if (TextUtils.isEmpty(rightsType)) {
                return "";
            } else {
                return rightsType;
            }
        }

        public String getShoppingNotice() {
            return shoppingNotice;
        }

        public String getShowCouponPayment() {
            // Falls back to "1", not "0", so an unset or empty value reads the same as an explicit
            // "1".
            if (TextUtils.isEmpty(showCouponPayment)) {
                return "1";
            } else {
                return showCouponPayment;
            }
        }

        public String getStudentId() {
            return studentId;
        }

        public String getTotalDiscountPrice() {
            if (TextUtils.isEmpty(totalDiscountPrice)) {
                return "0";
            } else {
                return totalDiscountPrice;
            }
        }

        public String getTotalPrice() {
            if (TextUtils.isEmpty(totalPrice)) {
                return "0";
            } else {
                return totalPrice;
            }
        }

        public String getUseRange() {
            // Like showCouponPayment, an unset value reads as "1"; these two are the only getters
            // with that fallback.
            if (TextUtils.isEmpty(useRange)) {
                return "1";
            } else {
                return useRange;
            }
        }

        /**
         * Setters store the argument as given, null included, so the getter and the field can
         * differ: after setTotalPrice(null) the field stays null while getTotalPrice returns "0".
         */
        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAccountBalanceEnough(String accountBalanceEnough) {
            this.accountBalanceEnough = accountBalanceEnough;
        }

        public void setAccountPoint(String accountPoint) {
            this.accountPoint = accountPoint;
        }

        public void setAccountPointEnough(String accountPointEnough) {
            this.accountPointEnough = accountPointEnough;
        }

        public void setBalancePaymentAmount(String balancePaymentAmount) {
            this.balancePaymentAmount = balancePaymentAmount;
        }

        public void setBalancePaymentDays(String balancePaymentDays) {
            this.balancePaymentDays = balancePaymentDays;
        }

        public void setBalancePaymentEndTime(String balancePaymentEndTime) {
            this.balancePaymentEndTime = balancePaymentEndTime;
        }

        public void setBuyDiscount(String buyDiscount) {
            this.buyDiscount = buyDiscount;
        }

        public void setCardManageId(String cardManageId) {
            this.cardManageId = cardManageId;
        }

        public void setCardPrice(String cardPrice) {
            this.cardPrice = cardPrice;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setExamCover(String examCover) {
            this.examCover = examCover;
        }

        public void setExamPrice(String examPrice) {
            this.examPrice = examPrice;
        }

        public void setExistFamily(String existFamily) {
            this.existFamily = existFamily;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDepositFee(String isDepositFee) {
            this.isDepositFee = isDepositFee;
        }

        public void setMinDepositPrice(String minDepositPrice) {
            this.minDepositPrice = minDepositPrice;
        }

        public void setNeedExamPrice(String needExamPrice) {
            this.needExamPrice = needExamPrice;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPointExchange(String pointExchange) {
            this.pointExchange = pointExchange;
        }

        public void setPointValidTime(String pointValidTime) {
            this.pointValidTime = pointValidTime;
        }

        public void setRightsCover(String rightsCover) {
            this.rightsCover = rightsCover;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public void setShoppingNotice(String shoppingNotice) {
            this.shoppingNotice = shoppingNotice;
        }

        public void setShowCouponPayment(String showCouponPayment) {
            this.showCouponPayment = showCouponPayment;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setTotalDiscountPrice(String totalDiscountPrice) {
            this.totalDiscountPrice = totalDiscountPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setUseRange(String useRange) {
            this.useRange = useRange;
        }
    }
}
