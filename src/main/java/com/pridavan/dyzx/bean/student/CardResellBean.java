/*
 * Holds one response payload: a DataBean of student, fee and resale fields, plus a boolean flag
 * that starts false and changes only through its setter. Several DataBean getters turn a null or
 * zero-length string into a fallback, either "" or "0", so callers can read those fields without
 * null checks. The remaining getters return the raw field, which may be null. The outer class and
 * DataBean both implement Serializable, so the whole object graph can go through Java
 * serialization.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class CardResellBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called; getData returns it unchanged, so callers must check for null
     * before reading DataBean fields.
     */
    private DataBean data;
    /**
     * Every instance built through the constructor starts with false; only setPlacehData changes
     * it.
     */
    private boolean isPlacehData = false;

    public DataBean getData() {
        return data;
    }

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPlacehData(boolean placehData) {
        this.isPlacehData = placehData;
    }

    /**
     * Implements Serializable because the outer class holds it in a non-transient field. Without
     * this, serializing a bean whose data is set would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String belongBranchCollege;
        private String belongLoveAmbassador;
        private String certFee;
        private String conferenceFeeLowestCash;
        private String familyScholarship;
        private String headPortrait;
        private String identityCardNo;
        private String imagePath;
        private String isAckAuth;
        /**
         * The int flags read 0 when never set, while the String fields read null, so a 0 cannot be
         * told apart from an absent value.
         */
        private int isManageFree;
        private int isPayResaleFee;
        private int isPayServiceFee;
        private int isResaleFee;

        private int isServiceFee;        //学生是否缴纳服务费
        private String manageFree;
        private String maximumAmountOfScholarship;
        private String referrer;
        private String resaleConfig;
        private String resalePrice;
        private String servicePrice;
        private String studentName;
        private String studentPhone;
        private String validTime;

        private String resaleRule;//入学权益
        private String exchangeRule;//权益转换
        private String payableAmount;//缴纳服务费

        public String getBelongBranchCollege() {
            // TextUtils.isEmpty is true for both null and "", so a missing value comes back as ""
            // rather than null. getBelongLoveAmbassador, getIsAckAuth, getReferrer and
            // getResaleConfig use the same "" fallback.
            return TextUtils.isEmpty(belongBranchCollege) ? "" : belongBranchCollege;
        }

        public String getBelongLoveAmbassador() {
            return TextUtils.isEmpty(belongLoveAmbassador) ? "" : belongLoveAmbassador;
        }

        public String getCertFee() {
            // Fee getters fall back to "0" instead of "", so the result is never null or empty:
            // certFee null gives "0", and certFee "12.5" gives "12.5". The text is not checked to
            // be numeric, so a caller that parses it must handle non-numeric content.
            return TextUtils.isEmpty(certFee) ? "0" : certFee;
        }

        public String getConferenceFeeLowestCash() {
            // Unlike the fee getters around it, this returns the raw field, so null is possible;
            // getExchangeRule through getImagePath behave the same way.
            return conferenceFeeLowestCash;
        }

        public String getExchangeRule() {
            return exchangeRule;
        }

        public String getFamilyScholarship() {
            return familyScholarship;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getIdentityCardNo() {
            return identityCardNo;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getIsAckAuth() {
            // An absent value reads as "", so callers comparing this flag string see "" rather
            // than null.
            return TextUtils.isEmpty(isAckAuth) ? "" : isAckAuth;
        }

        public int getIsManageFree() {
            return isManageFree;
        }

        public int getIsPayResaleFee() {
            return isPayResaleFee;
        }

        public int getIsPayServiceFee() {
            return isPayServiceFee;
        }

        public int getIsResaleFee() {
            return isResaleFee;
        }

        public int getIsServiceFee() {
            return isServiceFee;
        }

        public String getManageFree() {
            // Uses the same "0" fallback as getCertFee; getResalePrice and getServicePrice follow
            // the same rule.
            return TextUtils.isEmpty(manageFree) ? "0" : manageFree;
        }

        public String getMaximumAmountOfScholarship() {
            return maximumAmountOfScholarship;
        }

        public String getPayableAmount() {
            // No fallback here, so an unset payableAmount is returned as null.
            return payableAmount;
        }

        public String getReferrer() {
            return TextUtils.isEmpty(referrer) ? "" : referrer;
        }

        public String getResaleConfig() {
            return TextUtils.isEmpty(resaleConfig) ? "" : resaleConfig;
        }

        public String getResalePrice() {
            return TextUtils.isEmpty(resalePrice) ? "0" : resalePrice;
        }

        public String getResaleRule() {
            return resaleRule;
        }

        public String getServicePrice() {
            return TextUtils.isEmpty(servicePrice) ? "0" : servicePrice;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setBelongBranchCollege(String belongBranchCollege) {
            this.belongBranchCollege = belongBranchCollege;
        }

        public void setBelongLoveAmbassador(String belongLoveAmbassador) {
            this.belongLoveAmbassador = belongLoveAmbassador;
        }

        /**
         * Setters store the value as given, including null or "". The defaults are applied only
         * when reading, so setCertFee("") followed by getCertFee() yields "0".
         */
        public void setCertFee(String certFee) {
            this.certFee = certFee;
        }

        public void setConferenceFeeLowestCash(String conferenceFeeLowestCash) {
            this.conferenceFeeLowestCash = conferenceFeeLowestCash;
        }

        public void setExchangeRule(String exchangeRule) {
            this.exchangeRule = exchangeRule;
        }

        public void setFamilyScholarship(String familyScholarship) {
            this.familyScholarship = familyScholarship;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setIdentityCardNo(String identityCardNo) {
            this.identityCardNo = identityCardNo;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setIsAckAuth(String isAckAuth) {
            this.isAckAuth = isAckAuth;
        }

        public void setIsManageFree(int isManageFree) {
            this.isManageFree = isManageFree;
        }

        public void setIsPayResaleFee(int isPayResaleFee) {
            this.isPayResaleFee = isPayResaleFee;
        }

        public void setIsPayServiceFee(int isPayServiceFee) {
            this.isPayServiceFee = isPayServiceFee;
        }

        public void setIsResaleFee(int isResaleFee) {
            this.isResaleFee = isResaleFee;
        }

        public void setIsServiceFee(int isServiceFee) {
            this.isServiceFee = isServiceFee;
        }

        public void setManageFree(String manageFree) {
            this.manageFree = manageFree;
        }

        public void setMaximumAmountOfScholarship(String maximumAmountOfScholarship) {
            this.maximumAmountOfScholarship = maximumAmountOfScholarship;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setReferrer(String referrer) {
            this.referrer = referrer;
        }

        public void setResaleConfig(String resaleConfig) {
            this.resaleConfig = resaleConfig;
        }

        public void setResalePrice(String resalePrice) {
            this.resalePrice = resalePrice;
        }

        public void setResaleRule(String resaleRule) {
            this.resaleRule = resaleRule;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }


}
