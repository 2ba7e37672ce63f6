/*
 * Holds one live stream reminder under data: the chapter id, stream id and stream name, all
 * strings and read-only here.
 */
package com.pridavan.dyzx.bean.student.live;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of LiveModel.getLiveStreamPlanRemind (ApiUrls.liveStreamPlanRemindUrl): code and msg come
 * from BaseBean, the payload is under data.
 */
public class StreamRemindBean extends BaseBean implements Serializable {
    /**
     * This is null when the reply carries no data, so check it before reading the three values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String chapterId;
        private String streamId;
        private String streamName;

        public String getChapterId() {
            return chapterId;
        }

        public String getStreamId() {
            return streamId;
        }

        public String getStreamName() {
            return streamName;
        }
    }
}
