/*
 * Wraps one list field, stream_delete_reason, of DataBean entries, each holding code, description
 * and stream_id as strings, with plain accessors and no checks.
 */
package com.pridavan.dyzx.bean.student.live;

import java.util.List;

public class StreamDeleteBean {

    /**
     * Null until set; the getter and setter pass the list reference through without copying, so
     * edits on either side are shared.
     */
    private List<DataBean> stream_delete_reason;

    public List<DataBean> getStream_delete_reason() {
        return stream_delete_reason;
    }

    public void setStream_delete_reason(List<DataBean> stream_delete_reason) {
        this.stream_delete_reason = stream_delete_reason;
    }

    public static class DataBean {

        /**
         * code is a String here, not an int, so comparing it with a number needs parsing.
         */
        private String code;
        private String description;
        private String stream_id;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getStream_id() {
            return stream_id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setStream_id(String stream_id) {
            this.stream_id = stream_id;
        }
    }
}
