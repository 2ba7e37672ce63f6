/*
 * Carries device and app version details. The outer class adds one DataBean under data to
 * BaseBean. DataBean holds the phone model, client port, version numbers, phone version and last
 * update time as strings. Both classes implement Serializable.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class AboutListBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has to be Serializable as well, because serializing the outer object writes its
     * data field. A non-serializable value there would throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String phoneModel;
        private String clientPort;
        private String versionNo;
        private String appVersionNo;
        private String phoneVersion;
        private String lastUpdateTime;

        /**
         * This is the only constructor, so Java provides no no-argument one. Every DataBean is
         * built with all six values in this order, and the setters can change them afterwards.
         */
        public DataBean(String phoneModel, String clientPort, String versionNo, String appVersionNo, String phoneVersion, String lastUpdateTime) {
            this.phoneModel = phoneModel;
            this.clientPort = clientPort;
            this.versionNo = versionNo;
            this.appVersionNo = appVersionNo;
            this.phoneVersion = phoneVersion;
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getAppVersionNo() {
            return appVersionNo;
        }

        public void setAppVersionNo(String appVersionNo) {
            this.appVersionNo = appVersionNo;
        }

        public String getClientPort() {
            return clientPort;
        }

        public void setClientPort(String clientPort) {
            this.clientPort = clientPort;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getPhoneModel() {
            return phoneModel;
        }

        public void setPhoneModel(String phoneModel) {
            this.phoneModel = phoneModel;
        }

        public String getPhoneVersion() {
            return phoneVersion;
        }

        public void setPhoneVersion(String phoneVersion) {
            this.phoneVersion = phoneVersion;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }
    }
}
