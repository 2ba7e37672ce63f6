/*
 * Nests a WeChat binding record two levels below the response. WXBdInfoResponse.data holds a
 * DataBean, whose wechatBinBindInfo holds the record's string fields. All three classes implement
 * Serializable, so the whole tree can be passed by Java serialization as long as the BaseBean
 * parent supports it. The accessors are plain gets and sets with no defaults, so data,
 * wechatBinBindInfo and each field may be null and must be checked before use.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

public class WXBdInfoResponse extends BaseBean implements Serializable{

    /**
     * Null until set or filled in by deserialization.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only the binding record, which may be null if the response carried none.
     */
    public static class DataBean implements Serializable{

        private WechatBinBindInfoBean wechatBinBindInfo;

        public WechatBinBindInfoBean getWechatBinBindInfo() {
            return wechatBinBindInfo;
        }

        public void setWechatBinBindInfo(WechatBinBindInfoBean wechatBinBindInfo) {
            this.wechatBinBindInfo = wechatBinBindInfo;
        }

        /**
         * The binding record. Its getters return stored values raw; isAuth here has no "0"
         * fallback, unlike UserInfoBean.getIsAuth.
         */
        public static class WechatBinBindInfoBean implements Serializable{

            private String openId;
            private String unionId;
            private String studentId;
            private String wechatPhone;
            private String appWechatNickName;
            private String appWechatPhoto;
            private String isAuth;
            private String wechatUserId;
            private String appUnionId;
            private String studentPhone;

            /**
             * Returns the raw value; a caller needing a non-null string must check it.
             */
            public String getAppUnionId() {
                return appUnionId;
            }

            public String getAppWechatNickName() {
                return appWechatNickName;
            }

            public String getAppWechatPhoto() {
                return appWechatPhoto;
            }

            public String getIsAuth() {
                return isAuth;
            }

            public String getOpenId() {
                return openId;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public String getUnionId() {
                return unionId;
            }

            public String getWechatPhone() {
                return wechatPhone;
            }

            public String getWechatUserId() {
                return wechatUserId;
            }

            public void setAppUnionId(String appUnionId) {
                this.appUnionId = appUnionId;
            }

            public void setAppWechatNickName(String appWechatNickName) {
                this.appWechatNickName = appWechatNickName;
            }

            public void setAppWechatPhoto(String appWechatPhoto) {
                this.appWechatPhoto = appWechatPhoto;
            }

            public void setIsAuth(String isAuth) {
                this.isAuth = isAuth;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }

            public void setUnionId(String unionId) {
                this.unionId = unionId;
            }

            public void setWechatPhone(String wechatPhone) {
                this.wechatPhone = wechatPhone;
            }

            public void setWechatUserId(String wechatUserId) {
                this.wechatUserId = wechatUserId;
            }
        }
    }
}
