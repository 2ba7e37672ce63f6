/*
 * Holds the unread social-circle entries. Here data is a plain list with no rows wrapper. Each
 * DataBean is one entry with its avatar and cover picture, sender, replier, text, creation time as
 * a string and circle id. Nothing can be set here, so every value comes from the reply.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of SocialCircleNotReadListModel.getSocialCircleNotRead (ApiUrls.getSocialCircleNotReadUrl):
 * code and msg come from BaseBean, the payload is under data.
 */
public class SocialCircleNotReadListBean extends BaseBean implements Serializable {
    /**
     * This is null, not an empty list, when the reply has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String headPortrait;
        private String coverImg;
        private String replyPerson;
        private String createTime;
        private String sendPerson;
        private String content;
        private String circleId;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getReplyPerson() {
            return replyPerson;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSendPerson() {
            return sendPerson;
        }

        public String getContent() {
            return content;
        }

        public String getCircleId() {
            return circleId;
        }
    }
}
