/*
 * Wraps three String identifiers for a live stream (imGroupId, mixStreamId and streamRoomId) in
 * one DataBean held by the outer bean's data field.
 */
package com.pridavan.dyzx.bean.student.live;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * getData returns null until setData is called.
 */
public class LiveStreamInfoBean extends BaseBean implements Serializable {

    /**
     * data : {"im_group_id":"im群号","mix_stream_id":"推流地址","stream_room_id":"直播间编号"}
     * msg : 查询成功！
     * code : 200
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The sample keys use underscores while the fields use camel case. Each getter returns its
     * field as set, or null if it was never set.
     */
    public static class DataBean {
        /**
         * im_group_id : im群号
         * mix_stream_id : 推流地址
         * stream_room_id : 直播间编号
         */

        private String imGroupId;
        private String mixStreamId;
        private String streamRoomId;

        public String getImGroupId() {
            return imGroupId;
        }

        public String getMixStreamId() {
            return mixStreamId;
        }

        public String getStreamRoomId() {
            return streamRoomId;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setMixStreamId(String mixStreamId) {
            this.mixStreamId = mixStreamId;
        }

        public void setStreamRoomId(String streamRoomId) {
            this.streamRoomId = streamRoomId;
        }
    }
}
