/*
 * Carries the data for a card payment summary: a wrapper with one DataBean, whose many amount and
 * fee fields are stored as Strings and whose flag fields are ints. Eight of the String getters
 * return "0" when the stored value is null or empty, using Android's TextUtils.isEmpty, so callers
 * can use those results without a null check. The remaining String getters return the raw field,
 * which may be null. The substitution happens only on read; the field itself keeps null or "", so
 * a serialized copy still holds the original value.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * getData returns null until a DataBean is set, so the "0" defaults inside DataBean only help once
 * data itself is non-null.
 */
public class CardBagCheckstandBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class that must stay Serializable for the wrapper to serialize.
     */
    public static class DataBean implements Serializable{

        private String maximumAmountOfScholarship;
        private String familyScholarship;
        private String exchangeRule;
        /**
         * The is* int fields (isHaveFamily, isServiceFee, isManageFree, isResaleFee,
         * isPayServiceFee) default to 0. Their getters return them unchanged, with no mapping to
         * boolean.
         */
        private int isHaveFamily;
        private String payableAmount;
        private String scholarshipAmount;
        private String accountAmount;
        private String imagePath;
        private String manageFree;
        private String cardName;
        private int isServiceFee;
        private String resalePrice;
        private String accountBalance;
        private int isManageFree;
        private String thirdAmount;
        private String useRange;
        private String exchangeContent;
        private String certFee;
        private String validTime;
        private int isResaleFee;
        private int isPayServiceFee;
        private String conferenceFeeLowestCash;
        private String servicePrice;
        private String payWay;

        /**
         * Starts false on construction and changes only through setPlacehData. It is not
         * transient, so it is serialized along with the other fields.
         */
        private boolean isPlacehData = false;

        /**
         * Example: a stored null or "" yields "0", while "12.5" is returned as is. A value of only
         * spaces is not empty to TextUtils.isEmpty, so it is returned unchanged.
         */
        public String getMaximumAmountOfScholarship() {
            if(TextUtils.isEmpty(maximumAmountOfScholarship)){
                return "0";
            }
            return maximumAmountOfScholarship;
        }

        public void setMaximumAmountOfScholarship(String maximumAmountOfScholarship) {
            this.maximumAmountOfScholarship = maximumAmountOfScholarship;
        }

        /**
         * Unlike the amount getters around it, this returns the field as stored, so it may be
         * null.
         */
        public String getFamilyScholarship() {
            return familyScholarship;
        }

        public void setFamilyScholarship(String familyScholarship) {
            this.familyScholarship = familyScholarship;
        }

        public String getExchangeRule() {
            return exchangeRule;
        }

        public void setExchangeRule(String exchangeRule) {
            this.exchangeRule = exchangeRule;
        }

        public int getIsHaveFamily() {
            return isHaveFamily;
        }

        public void setIsHaveFamily(int isHaveFamily) {
            this.isHaveFamily = isHaveFamily;
        }

        public String getPayableAmount() {
            if(TextUtils.isEmpty(payableAmount)){
                return "0";
            }
            return payableAmount;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public String getScholarshipAmount() {
            if(TextUtils.isEmpty(scholarshipAmount)){
                return "0";
            }
            return scholarshipAmount;
        }

        public void setScholarshipAmount(String scholarshipAmount) {
            this.scholarshipAmount = scholarshipAmount;
        }

        /**
         * Returns the raw value, null included. No "0" default is applied here, nor in
         * getAccountBalance or getThirdAmount.
         */
        public String getAccountAmount() {
            return accountAmount;
        }

        public void setAccountAmount(String accountAmount) {
            this.accountAmount = accountAmount;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        /**
         * This amount is independent of the isManageFree int flag. Neither getter reads the other,
         * so a nonzero amount can coexist with a 0 flag.
         */
        public String getManageFree() {
            if(TextUtils.isEmpty(manageFree)){
                return "0";
            }
            return manageFree;
        }

        public void setManageFree(String manageFree) {
            this.manageFree = manageFree;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public int getIsServiceFee() {
            return isServiceFee;
        }

        public void setIsServiceFee(int isServiceFee) {
            this.isServiceFee = isServiceFee;
        }

        public String getResalePrice() {
            if(TextUtils.isEmpty(resalePrice)){
                return "0";
            }
            return resalePrice;
        }

        public void setResalePrice(String resalePrice) {
            this.resalePrice = resalePrice;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public int getIsManageFree() {
            return isManageFree;
        }

        public void setIsManageFree(int isManageFree) {
            this.isManageFree = isManageFree;
        }

        public String getThirdAmount() {
            return thirdAmount;
        }

        public void setThirdAmount(String thirdAmount) {
            this.thirdAmount = thirdAmount;
        }

        public String getUseRange() {
            return useRange;
        }

        public void setUseRange(String useRange) {
            this.useRange = useRange;
        }

        public String getExchangeContent() {
            return exchangeContent;
        }

        public void setExchangeContent(String exchangeContent) {
            this.exchangeContent = exchangeContent;
        }

        public String getCertFee() {
            if(TextUtils.isEmpty(certFee)){
                return "0";
            }
            return certFee;
        }

        public void setCertFee(String certFee) {
            this.certFee = certFee;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public int getIsResaleFee() {
            return isResaleFee;
        }

        public void setIsResaleFee(int isResaleFee) {
            this.isResaleFee = isResaleFee;
        }

        public int getIsPayServiceFee() {
            return isPayServiceFee;
        }

        public void setIsPayServiceFee(int isPayServiceFee) {
            this.isPayServiceFee = isPayServiceFee;
        }

        public String getConferenceFeeLowestCash() {
            if(TextUtils.isEmpty(conferenceFeeLowestCash)){
                return "0";
            }
            return conferenceFeeLowestCash;
        }

        public void setConferenceFeeLowestCash(String conferenceFeeLowestCash) {
            this.conferenceFeeLowestCash = conferenceFeeLowestCash;
        }

        /**
         * Follows JavaBean naming for a boolean: isPlacehData reads the flag and setPlacehData
         * writes it.
         */
        public boolean isPlacehData() {
            return isPlacehData;
        }

        public void setPlacehData(boolean placehData) {
            isPlacehData = placehData;
        }

        /**
         * Returns "0" for a null or empty field, like the other amount getters.
         */
        public String getServicePrice() {
            if(TextUtils.isEmpty(servicePrice)){
                return "0";
            }
            return servicePrice;
        }

        /**
         * Returns the raw value, which may be null.
         */
        public String getPayWay() {
            return payWay;
        }
    }
}
