/*
 * Holds the three values of an OSS access credential under data: the access key id, the access key
 * secret and the token, each a string as received.
 */
package com.pridavan.dyzx.bean.student.city;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of SetModel.getOSSAccessToken and HttpUtils.uploadImages: code and msg come from BaseBean,
 * the payload is under data.
 */
public class AliOSSTokenBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * There are no setters, so all three values come from the same reply, and data is null if
         * the reply had none.
         */
        private String accessKeyId;
        private String accessKeySecret;
        private String token;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getToken() {
            return token;
        }
    }
}
