/*
 * Holds a list of mixer output entries, each giving one stream id and its FLV, HLS and RTMP
 * playback URLs. The snake_case field names match keys such as flv_url directly when the bean is
 * filled by name-based JSON mapping.
 */
package com.pridavan.dyzx.im;

import java.util.List;

public class MsgBean {

    /**
     * May be null when the source had no list; the getter returns it unchanged.
     */
    private List<MixerOutputListBean> mixer_output_list;

    public List<MixerOutputListBean> getMixer_output_list() {
        return mixer_output_list;
    }

    public void setMixer_output_list(List<MixerOutputListBean> mixer_output_list) {
        this.mixer_output_list = mixer_output_list;
    }

    /**
     * One mixed output stream: its id and one URL per playback protocol.
     */
    public static class MixerOutputListBean {

        private String flv_url;
        private String hls_url;
        private String rtmp_url;
        private String stream_id;

        public String getFlv_url() {
            return flv_url;
        }

        public String getHls_url() {
            return hls_url;
        }

        public String getRtmp_url() {
            return rtmp_url;
        }

        public String getStream_id() {
            return stream_id;
        }

        public void setFlv_url(String flv_url) {
            this.flv_url = flv_url;
        }

        public void setHls_url(String hls_url) {
            this.hls_url = hls_url;
        }

        public void setRtmp_url(String rtmp_url) {
            this.rtmp_url = rtmp_url;
        }

        public void setStream_id(String stream_id) {
            this.stream_id = stream_id;
        }
    }
}
