/*
 * Holds the reply for one saved chat message. data carries the message's own id, the talkId and
 * historyDialogId it belongs to, and its content, all as strings.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiChatDetailsModel.addHistoryDetailOne (ApiUrls.addDoctorHistoryDetailUrl): code
 * and msg come from BaseBean, the payload is under data.
 */
public class YDoctorAiAddOneTalkResponse extends BaseBean implements Serializable {
    /**
     * Stays null when the reply has no data object, so callers must check it before using the
     * message ids.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Has only getters, so its values can come only from deserialization.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String talkId;
        private String historyDialogId;
        private String content;

        public String getId() {
            return id;
        }

        public String getTalkId() {
            return talkId;
        }

        public String getHistoryDialogId() {
            return historyDialogId;
        }

        public String getContent() {
            return content;
        }
    }
}
