/*
 * Holds payment-request responses in two shapes. PayBean extends BaseBean and carries one DataBean
 * with message and error strings, a flag, app identifiers, a plain data string and a nested
 * MiniprogramPayInfo_VSPBean of string values. ZhDataInfoBean stands apart from DataBean: no field
 * in this file refers to it, and it holds order, QR code, trade and encrypted strings. No field is
 * checked or derived from another; every getter returns the field exactly as stored.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * PayBean itself declares no Serializable; the import here serves ZhDataInfoBean.
 */
public class PayBean extends BaseBean {

    /**
     * Stays null until setData is called, so getData() can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no Serializable, unlike ZhDataInfoBean, and none of its getters supply a default.
     */
    public static class DataBean {
        /**
         * Nested object of string values; null until set, so check it before reading its fields.
         */
        private MiniprogramPayInfo_VSPBean miniprogramPayInfo_VSP;

        private String respMsg;
        /**
         * Shares the name data with PayBean's field, so PayBean.getData() returns this DataBean
         * while DataBean.getData() returns this String; getData().getData() on a PayBean reaches
         * the string.
         */
        private String data;
        private String errorMsg;
        /**
         * A String, not a boolean, so callers compare its text with equals and must allow for
         * null.
         */
        private String flag;
        private String errorDetail;
        /**
         * The two app identifiers below are stored side by side; nothing here chooses between
         * them.
         */
        private String aliAppId;
        private String cmbMiniAppId;

        public String getAliAppId() {
            return aliAppId;
        }

        public void setAliAppId(String aliAppId) {
            this.aliAppId = aliAppId;
        }

        public String getCmbMiniAppId() {
            return cmbMiniAppId;
        }

        public void setCmbMiniAppId(String cmbMiniAppId) {
            this.cmbMiniAppId = cmbMiniAppId;
        }

        public String getRespMsg() {
            return respMsg;
        }

        public void setRespMsg(String respMsg) {
            this.respMsg = respMsg;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public MiniprogramPayInfo_VSPBean getMiniprogramPayInfo_VSP() {
            return miniprogramPayInfo_VSP;
        }

        public void setMiniprogramPayInfo_VSP(MiniprogramPayInfo_VSPBean miniprogramPayInfo_VSP) {
            this.miniprogramPayInfo_VSP = miniprogramPayInfo_VSP;
        }


        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getErrorDetail() {
            return errorDetail;
        }

        public void setErrorDetail(String errorDetail) {
            this.errorDetail = errorDetail;
        }

        /**
         * Each field keeps one value as a String, including trxamt and validtime, so callers
         * convert these themselves; notify_url keeps its underscore, which is why its accessors
         * are getNotify_url and setNotify_url.
         */
        public static class MiniprogramPayInfo_VSPBean {
            private String randomstr;
            private String isdirectpay;
            private String signtype;
            /**
             * Stored as given, alongside signtype; nothing in this class computes or checks it,
             * and changing another field through a setter leaves it unchanged.
             */
            private String sign;
            private String version;
            private String validtime;
            private String appid;
            private String trxamt;
            private String innerappid;
            private String notify_url;
            private String paytype;
            private String reqsn;
            private String orgid;
            private String body;
            private String remark;
            private String cusid;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRandomstr() {
                return randomstr;
            }

            public void setRandomstr(String randomstr) {
                this.randomstr = randomstr;
            }

            public String getIsdirectpay() {
                return isdirectpay;
            }

            public void setIsdirectpay(String isdirectpay) {
                this.isdirectpay = isdirectpay;
            }

            public String getSigntype() {
                return signtype;
            }

            public void setSigntype(String signtype) {
                this.signtype = signtype;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getValidtime() {
                return validtime;
            }

            public void setValidtime(String validtime) {
                this.validtime = validtime;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getTrxamt() {
                return trxamt;
            }

            public void setTrxamt(String trxamt) {
                this.trxamt = trxamt;
            }

            public String getInnerappid() {
                return innerappid;
            }

            public void setInnerappid(String innerappid) {
                this.innerappid = innerappid;
            }

            public String getNotify_url() {
                return notify_url;
            }

            public void setNotify_url(String notify_url) {
                this.notify_url = notify_url;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public String getReqsn() {
                return reqsn;
            }

            public void setReqsn(String reqsn) {
                this.reqsn = reqsn;
            }

            public String getOrgid() {
                return orgid;
            }

            public void setOrgid(String orgid) {
                this.orgid = orgid;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getCusid() {
                return cusid;
            }

            public void setCusid(String cusid) {
                this.cusid = cusid;
            }
        }
    }

    /**
     * Static nested and Serializable, so it can be created and serialized without any PayBean or
     * DataBean instance.
     */
    public static class ZhDataInfoBean implements Serializable {

        private String orderId;
        /**
         * Kept as text; nothing here renders, decodes or checks it.
         */
        private String qrCode;
        private String txnTime;
        private String merId;
        /**
         * Held exactly as received, like encryptedTradeInfo; this class neither encrypts nor
         * decrypts either value.
         */
        private String encryptedCmbOrderId;
        private String encryptedTradeInfo;
        /**
         * Same name as the field in DataBean, but the two are separate fields; setting one does
         * not change the other.
         */
        private String cmbMiniAppId;
        private String cmbOrderId;
        /**
         * tradeType is a free String; nothing here limits it to a fixed set of values.
         */
        private String tradeType;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public void setTxnTime(String txnTime) {
            this.txnTime = txnTime;
        }

        public String getMerId() {
            return merId;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public String getEncryptedCmbOrderId() {
            return encryptedCmbOrderId;
        }

        public void setEncryptedCmbOrderId(String encryptedCmbOrderId) {
            this.encryptedCmbOrderId = encryptedCmbOrderId;
        }

        public String getEncryptedTradeInfo() {
            return encryptedTradeInfo;
        }

        public void setEncryptedTradeInfo(String encryptedTradeInfo) {
            this.encryptedTradeInfo = encryptedTradeInfo;
        }

        public String getCmbMiniAppId() {
            return cmbMiniAppId;
        }

        public void setCmbMiniAppId(String cmbMiniAppId) {
            this.cmbMiniAppId = cmbMiniAppId;
        }

        public String getCmbOrderId() {
            return cmbOrderId;
        }

        public void setCmbOrderId(String cmbOrderId) {
            this.cmbOrderId = cmbOrderId;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }
    }
}
