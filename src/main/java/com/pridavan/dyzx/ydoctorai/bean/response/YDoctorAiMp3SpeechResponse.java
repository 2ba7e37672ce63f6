/*
 * Holds a reply whose data wraps a single url string. Reaching it goes through two levels, either
 * of which can be null.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiChatDetailsModel.getSpeechUrl (ApiUrls.getSpeechUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class YDoctorAiMp3SpeechResponse extends BaseBean implements Serializable {
    /**
     * Null when the reply has no data object; check it before calling getUrl.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
