/*
 * Holds the values a WeChat app payment needs from the reply. Its data carries partnerid,
 * prepayid, noncestr, timestamp and the package value, all strings kept exactly as received.
 */
package com.pridavan.dyzx.bean.student;

import com.google.gson.annotations.SerializedName;
import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of CardBagCheckstandModel.getWxPaymentAppPayData and MallOrderConModel.wxPaymentAppPay:
 * code and msg come from BaseBean, the payload is under data.
 */
public class WxPayBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Because package is a Java keyword, the field is named packageX and Gson maps the reply
         * key "package" onto it. Without this annotation the value would stay null.
         */
        @SerializedName("package")
        private String packageX;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
