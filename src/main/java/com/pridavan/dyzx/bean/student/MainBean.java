/*
 * Returns an id and key pair in DataBean as two strings, read only through getData.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of StudyMainModel.getSecretKey (ApiUrls.getEncryptionIdKeyUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class MainBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both values come only from the reply, since there are no setters, and getData is null if
         * the data object is missing, so check it before use.
         */
        private String secretId;
        private String secretKey;

        public String getSecretId() {
            return secretId;
        }

        public String getSecretKey() {
            return secretKey;
        }
    }
}
