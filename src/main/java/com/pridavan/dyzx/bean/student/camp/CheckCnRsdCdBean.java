/*
 * Models a response whose payload is one DataBean holding card details and several flags, on top
 * of BaseBean. Callers read the payload through getData, which returns null until setData runs,
 * and then read each field through the DataBean getters. Four String getters replace a null or
 * empty value with a default: "0" for isHavePurchased and rightsType, and "" for msg and
 * scheduledCourseName. The other getters return the stored value as is.
 */
package com.pridavan.dyzx.bean.student.camp;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Implements Serializable so the outer object can go through Java serialization; this works only
 * because DataBean implements it too.
 */
public class CheckCnRsdCdBean extends BaseBean implements Serializable {


    /**
     * data : {"cardDetailId":"","cardNo":"","cardType":0,"flag":0,"isCnRsdCd":0,"isHavePurchased":"","msg":"","rightsType":"","scheduledCourseName":""}
     * code : 200
     * msg : 成功
     */

    private DataBean data;






    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the payload fields. The two int fields read 0 when never set, while an unset String
     * field stays null unless its getter supplies a default.
     */
    public static class DataBean implements Serializable {
        /**
         * cardDetailId :
         * cardNo :
         * cardType : 0
         * flag : 0
         * isCnRsdCd : 0
         * isHavePurchased :
         * msg :
         * rightsType :
         * scheduledCourseName :
         */

        private String cardDetailId;
        private String cardNo;
        private int cardType;
        private int flag;
        private int isCnRsdCd;
        private String isHavePurchased;
        private String msg;
        private String rightsType;
        private String scheduledCourseName;

        public String getCardDetailId() {
            return cardDetailId;
        }

        public void setCardDetailId(String cardDetailId) {
            this.cardDetailId = cardDetailId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getIsCnRsdCd() {
            return isCnRsdCd;
        }

        public void setIsCnRsdCd(int isCnRsdCd) {
            this.isCnRsdCd = isCnRsdCd;
        }

        /**
         * TextUtils.isEmpty is true for null and for "", so both come back as "0"; a value such as
         * " " is not empty and is returned unchanged.
         */
        public String getIsHavePurchased() {
            if (TextUtils.isEmpty(isHavePurchased))
                return "0";
            return isHavePurchased;
        }

        public void setIsHavePurchased(String isHavePurchased) {
            this.isHavePurchased = isHavePurchased;
        }

        public String getMsg() {
            if (TextUtils.isEmpty(msg))
                return "";
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getRightsType() {
            if (TextUtils.isEmpty(rightsType))
                return "0";
            return rightsType;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public String getScheduledCourseName() {
            if (TextUtils.isEmpty(scheduledCourseName))
                return "";
            return scheduledCourseName;
        }

        public void setScheduledCourseName(String scheduledCourseName) {
            this.scheduledCourseName = scheduledCourseName;
        }
    }
}
