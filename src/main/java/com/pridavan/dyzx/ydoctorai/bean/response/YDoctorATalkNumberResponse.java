/*
 * Holds the parsed reply whose data carries talkAmount and talkNumber. Both are strings, so a
 * caller must convert them before doing arithmetic.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiChatDetailsModel.getToadyTalkNumberConfig (ApiUrls.toadyTalkNumberConfigUrl):
 * code and msg come from BaseBean, the payload is under data.
 */
public class YDoctorATalkNumberResponse extends BaseBean implements Serializable {
    /**
     * Has no initializer, so it stays null unless the reply fills it; check it before reading the
     * nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String talkAmount;
        private String talkNumber;

        public String getTalkAmount() {
            return talkAmount;
        }

        public String getTalkNumber() {
            return talkNumber;
        }
    }
}
