/*
 * Holds one DataBean of String values for two consultation prices, an order amount, an account
 * balance, a teacher name and two portrait values. Every getter in DataBean falls back when its
 * field is null or empty: amounts and prices become "0" and text becomes "". As a result, no
 * DataBean getter returns null. Both classes implement Serializable.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * data is null until setData runs, so check it before calling getters on DataBean.
 */
public class ExpertConsultCashierBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String personalPortrait;
        private String liveConsultPrice;
        private String orderAmount;
        private String teacherName;
        private String phoneConsultPrice;
        private String accountBalance;
        private String headPortrait;

        /**
         * accountBalance defaults to "0" when null or "". A non-numeric value is still returned as
         * stored, so parsing it can fail.
         */
        public String getAccountBalance() {
            if(TextUtils.isEmpty(accountBalance)){
                return "0";
            }else {
                return accountBalance;
            }
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        /**
         * Both portrait getters fall back to "", so callers receive an empty string rather than
         * null.
         */
        public String getHeadPortrait() {
            if(TextUtils.isEmpty(headPortrait)){
                return "";
            }else {
                return headPortrait;
            }
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getPersonalPortrait() {
            if(TextUtils.isEmpty(personalPortrait)){
                return "";
            }else {
                return personalPortrait;
            }
        }

        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        /**
         * liveConsultPrice and phoneConsultPrice both default to "0", the same as orderAmount.
         */
        public String getLiveConsultPrice() {
            if(TextUtils.isEmpty(liveConsultPrice)){
                return "0";
            }else {
                return liveConsultPrice;
            }
        }

        public void setLiveConsultPrice(String liveConsultPrice) {
            this.liveConsultPrice = liveConsultPrice;
        }

        public String getOrderAmount() {
            if(TextUtils.isEmpty(orderAmount)){
                return "0";
            }else {
                return orderAmount;
            }
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getTeacherName() {
            if(TextUtils.isEmpty(teacherName)){
                return "";
            }else {
                return teacherName;
            }
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getPhoneConsultPrice() {
            if(TextUtils.isEmpty(phoneConsultPrice)){
                return "0";
            }else {
                return phoneConsultPrice;
            }
        }

        public void setPhoneConsultPrice(String phoneConsultPrice) {
            this.phoneConsultPrice = phoneConsultPrice;
        }

    }
}
