/*
 * Models a response with a numeric code, a message and a DataBean of switch flags held as strings.
 * DataBean's getters turn any null or empty flag into "0", so callers can compare against "1" or
 * "0" without null checks. The top-level getters return raw values, so data may be null.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class YbDoctorShowBean implements Serializable {
    /**
     * code : 200
     * data : {"YbDoctorSwitch":"1","isHaveAssets":0,"isShow":0,"isUse":1}
     * msg : 操作成功
     */

    private int code;
    /**
     * Null when the response had no data object; check before calling its getters.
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
     * Flags arrive as strings. The sample in the comment shows some of them as bare numbers, so
     * whether those map into String fields depends on the deserializer used.
     */
    public static class DataBean implements Serializable {
        /**
         * YbDoctorSwitch : 1
         * isHaveAssets : 0
         * isShow : 0
         * isUse : 1
         */

        private String YbDoctorSwitch;
        private String isHaveAssets;
        private String isShow;
        private String isUse;

        public String getIsHaveAssets() {
            // Null or empty reads as "0".
            if (TextUtils.isEmpty(isHaveAssets))return "0";
            return isHaveAssets;
        }

        public String getIsShow() {
            // Null or empty reads as "0".
            if (TextUtils.isEmpty(isShow))return "0";
            return isShow;
        }

        public String getIsUse() {
            // Null or empty reads as "0".
            if (TextUtils.isEmpty(isUse))return "0";
            return isUse;
        }

        public String getYbDoctorSwitch() {
            // The field keeps its capitalized name, matching the "YbDoctorSwitch" key in the
            // sample above. A missing value reads as "0", meaning the switch is treated as off.
            if (TextUtils.isEmpty(YbDoctorSwitch))return "0";
            return YbDoctorSwitch;
        }

        public void setIsHaveAssets(String isHaveAssets) {
            this.isHaveAssets = isHaveAssets;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public void setYbDoctorSwitch(String YbDoctorSwitch) {
            this.YbDoctorSwitch = YbDoctorSwitch;
        }
    }
}
