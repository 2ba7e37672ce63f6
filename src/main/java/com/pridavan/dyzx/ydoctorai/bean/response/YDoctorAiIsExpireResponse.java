/*
 * Holds an expiry check under data: a record id, an int isExpire flag and a sessionId string.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiChatDetailsModel.getTalkIsExpire (ApiUrls.getTalkIsExpireUrl): code and msg
 * come from BaseBean, the payload is under data.
 */
public class YDoctorAiIsExpireResponse extends BaseBean implements Serializable {
    /**
     * Null unless the reply fills it, so check it before reading the flag or session.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        /**
         * A primitive int, so it reads 0 when the reply leaves it out, never null, unlike the two
         * string fields.
         */
        private int isExpire;
        private String sessionId;

        public String getId() {
            return id;
        }

        public int getIsExpire() {
            return isExpire;
        }

        public String getSessionId() {
            return sessionId;
        }
    }
}
