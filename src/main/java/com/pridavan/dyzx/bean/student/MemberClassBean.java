/*
 * Holds a response made of an int code, a message and a data payload. The payload carries a few
 * page-level strings and a list of entries, each describing one rights item with price, payment
 * and status fields. The only logic is in the getters: many of them replace a null or empty string
 * with a fixed fallback ("0", "" or "1"), so callers can compare or parse the result without a
 * null check. Setters store whatever they receive, so each fallback is applied on every read, not
 * on write. All three classes implement Serializable, so a filled tree can go through Java
 * serialization whole, provided the list it holds is itself a serializable implementation.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope whose fields are all plain stored values with no defaults, so getData returns
 * null until setData is called, and getMsg likewise returns null for an unset message.
 */
public class MemberClassBean implements Serializable {
    private int code;

    private String msg;
    private DataBean data;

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
     * Payload whose string getters differ in their fallbacks: introduceInfo and rightsCover come
     * back raw and may be null, while isFifthRegion and todayTotal are never null when read.
     */
    public static class DataBean implements Serializable {
        private String introduceInfo;

        private String isFifthRegion;
        private List<ListBean> list;

        private String rightsCover;
        private String todayTotal;

        public String getIntroduceInfo() {
            return introduceInfo;
        }

        public String getIsFifthRegion() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either one
            // reads as "0"; any other value, such as "1", passes through unchanged.
            if (TextUtils.isEmpty(isFifthRegion)) {
                return "0";
            }
            return isFifthRegion;
        }

        /**
         * Returns the stored reference as it is, with no empty-list fallback, so a payload without
         * a list yields null and callers iterating it must check first.
         */
        public List<ListBean> getList() {
            return list;
        }

        public String getRightsCover() {
            return rightsCover;
        }

        public String getTodayTotal() {
            // Null or "" both read as "", so the result is never null, but it is also not
            // guaranteed to be numeric.
            if (TextUtils.isEmpty(todayTotal)) {
                return "";
            }
            return todayTotal;
        }

        public void setIntroduceInfo(String introduceInfo) {
            this.introduceInfo = introduceInfo;
        }

        public void setIsFifthRegion(String isFifthRegion) {
            this.isFifthRegion = isFifthRegion;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setRightsCover(String rightsCover) {
            this.rightsCover = rightsCover;
        }

        public void setTodayTotal(String todayTotal) {
            this.todayTotal = todayTotal;
        }

        /**
         * One entry of the payload list. Fields whose getters substitute a fallback never read as
         * null; the rest, with the primitive ints, return exactly what was stored or their Java
         * default.
         */
        public static class ListBean implements Serializable {
            private String balancePaymentAmount;
            private int balancePaymentDays;
            private String balancePaymentEndTime;
            private String cardId;
            private int isDepositFee;

            /**
             * The field is a primitive int declared below this accessor, so it reads 0 until set
             * and has no null state.
             */
            public int getIsLifelongTenure() {
                return isLifelongTenure;
            }

            public void setIsLifelongTenure(int isLifelongTenure) {
                this.isLifelongTenure = isLifelongTenure;
            }

            private int isLifelongTenure;
            private String isDepositRefund;
            private String isExpireTime;
            private String isHavingRights;

            public String getIsIndPreOrder() {
                // Null or empty reads as "", unlike the "0" fallback used by several neighbouring
                // flags.
                if (TextUtils.isEmpty(isIndPreOrder)) {
                    return "";
                }
                return isIndPreOrder;
            }

            /**
             * No clamping or fallback here: an unset value reads as 0 because the field is a
             * primitive int.
             */
            public int getIsSupportPreOrder() {
                return isSupportPreOrder;
            }

            private String isIndPreOrder;
            private int isSupportPreOrder;

            private String isRightsUpgrade;


            private String learnApplePrice;
            private String learnCount;
            private String learnPrice;
            private String minDepositPrice;
            private String payArrearsType;
            private String payStatus;
            private String personal;
            private String purchaseStatus;
            private String rangeName;
            private String remark;
            private String rightId;
            private String rightsId;
            private String rightsName;
            /**
             * Starts as "" and its getter has no fallback, so it reads "" unless setRightsType
             * stores null, after which null is returned.
             */
            private String rightsType = "";

            private String rightsUpgradeAmount;
            private String showStatus;
            private String subscriptColor;

            public String getBalancePaymentAmount() {
                // Null or "" reads as "0", so the result can be handed straight to a numeric
                // parse; for example, an unset amount becomes "0", while "12.50" comes back as
                // "12.50".
                if (TextUtils.isEmpty(balancePaymentAmount)) {
                    return "0";
                }
                return balancePaymentAmount;
            }

            public int getBalancePaymentDays() {
                // Negative values are clamped only on read: a stored -3 returns 0, and a stored 5
                // returns 5. The field itself keeps the negative value.
                if (balancePaymentDays < 0) {
                    return 0;
                }
                return balancePaymentDays;
            }

            public String getBalancePaymentEndTime() {
                if (TextUtils.isEmpty(balancePaymentEndTime)) {
                    return "";
                }
                return balancePaymentEndTime;
            }

            /**
             * No fallback, so an unset card id reads as null.
             */
            public String getCardId() {
                return cardId;
            }

            public int getIsDepositFee() {
                return isDepositFee;
            }

            /**
             * Null or empty reads as "0", the same default as getIsHavingRights, getPayStatus and
             * getPersonal.
             */
            public String getIsDepositRefund() {
                if (TextUtils.isEmpty(isDepositRefund)) {
                    return "0";
                }
                return isDepositRefund;
            }

            public String getIsExpireTime() {
                if (TextUtils.isEmpty(isExpireTime)) {
                    return "";
                }
                return isExpireTime;
            }

            public String getIsHavingRights() {
                if (TextUtils.isEmpty(isHavingRights)) {
                    return "0";
                }
                return isHavingRights;
            }

            public String getIsRightsUpgrade() {
                if (TextUtils.isEmpty(isRightsUpgrade)) {
                    return "";
                }
                return isRightsUpgrade;
            }

            /**
             * Unlike getLearnPrice, this getter has no "0" fallback, so an unset value reads as
             * null and cannot be parsed directly.
             */
            public String getLearnApplePrice() {
                return learnApplePrice;
            }

            /**
             * Null or "" becomes "0", so a count that was never sent reads as zero.
             */
            public String getLearnCount() {
                if (TextUtils.isEmpty(learnCount)) {
                    return "0";
                }
                return learnCount;
            }

            public String getLearnPrice() {
                if (TextUtils.isEmpty(learnPrice)) {
                    return "0";
                }
                return learnPrice;
            }

            public String getMinDepositPrice() {
                if (TextUtils.isEmpty(minDepositPrice)) {
                    return "0";
                }
                return minDepositPrice;
            }

            public String getPayArrearsType() {
                if (TextUtils.isEmpty(payArrearsType)) {
                    return "";
                }
                return payArrearsType;
            }

            public String getPayStatus() {
                if (TextUtils.isEmpty(payStatus)) {
                    return "0";
                }
                return payStatus;
            }

            public String getPersonal() {
                if (TextUtils.isEmpty(personal)) {
                    return "0";
                }
                return personal;
            }

            /**
             * The only getter whose fallback is "1" rather than "0" or "", so an entry without a
             * purchase status reads as "1".
             */
            public String getPurchaseStatus() {
                if (TextUtils.isEmpty(purchaseStatus)) {
                    return "1";
                }
                return purchaseStatus;
            }

            public String getRangeName() {
                if (TextUtils.isEmpty(rangeName)) {
                    return "";
                }
                return rangeName;
            }

            public String getRemark() {
                if (TextUtils.isEmpty(remark)) {
                    return "";
                }
                return remark;
            }

            /**
             * rightId and rightsId are separate fields with separate setters; neither getter has a
             * fallback, so either may be null on its own.
             */
            public String getRightId() {
                return rightId;
            }

            public String getRightsId() {
                return rightsId;
            }

            public String getRightsName() {
                if (TextUtils.isEmpty(rightsName)) {
                    return "";
                }
                return rightsName;
            }

            public String getRightsType() {
                return rightsType;
            }

            public String getRightsUpgradeAmount() {
                if (TextUtils.isEmpty(rightsUpgradeAmount)) {
                    return "";
                }
                return rightsUpgradeAmount;
            }

            /**
             * getShowStatus and getSubscriptColor both return the raw field and may return null.
             */
            public String getShowStatus() {
                return showStatus;
            }

            public String getSubscriptColor() {
                return subscriptColor;
            }

            public void setBalancePaymentAmount(String balancePaymentAmount) {
                this.balancePaymentAmount = balancePaymentAmount;
            }

            /**
             * Stores the value unchecked, negative included; the clamp to zero happens in
             * getBalancePaymentDays.
             */
            public void setBalancePaymentDays(int balancePaymentDays) {
                this.balancePaymentDays = balancePaymentDays;
            }

            public void setBalancePaymentEndTime(String balancePaymentEndTime) {
                this.balancePaymentEndTime = balancePaymentEndTime;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public void setIsDepositFee(int isDepositFee) {
                this.isDepositFee = isDepositFee;
            }

            public void setIsDepositRefund(String isDepositRefund) {
                this.isDepositRefund = isDepositRefund;
            }

            public void setIsExpireTime(String isExpireTime) {
                this.isExpireTime = isExpireTime;
            }

            public void setIsHavingRights(String isHavingRights) {
                this.isHavingRights = isHavingRights;
            }

            public void setIsIndPreOrder(String isIndPreOrder) {
                this.isIndPreOrder = isIndPreOrder;
            }

            public void setIsRightsUpgrade(String isRightsUpgrade) {
                this.isRightsUpgrade = isRightsUpgrade;
            }

            public void setIsSupportPreOrder(int isSupportPreOrder) {
                this.isSupportPreOrder = isSupportPreOrder;
            }

            public void setLearnApplePrice(String learnApplePrice) {
                this.learnApplePrice = learnApplePrice;
            }

            public void setLearnCount(String learnCount) {
                this.learnCount = learnCount;
            }

            public void setLearnPrice(String learnPrice) {
                this.learnPrice = learnPrice;
            }

            public void setMinDepositPrice(String minDepositPrice) {
                this.minDepositPrice = minDepositPrice;
            }

            public void setPayArrearsType(String payArrearsType) {
                this.payArrearsType = payArrearsType;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public void setPersonal(String personal) {
                this.personal = personal;
            }

            public void setPurchaseStatus(String purchaseStatus) {
                this.purchaseStatus = purchaseStatus;
            }

            public void setRangeName(String rangeName) {
                this.rangeName = rangeName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRightId(String rightId) {
                this.rightId = rightId;
            }

            public void setRightsId(String rightsId) {
                this.rightsId = rightsId;
            }

            public void setRightsName(String rightsName) {
                this.rightsName = rightsName;
            }

            /**
             * Passing null here replaces the initial "", and getRightsType will then return null.
             */
            public void setRightsType(String rightsType) {
                this.rightsType = rightsType;
            }

            public void setRightsUpgradeAmount(String rightsUpgradeAmount) {
                this.rightsUpgradeAmount = rightsUpgradeAmount;
            }

            public void setShowStatus(String showStatus) {
                this.showStatus = showStatus;
            }

            public void setSubscriptColor(String subscriptColor) {
                this.subscriptColor = subscriptColor;
            }
        }
    }
}
