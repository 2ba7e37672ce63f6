/*
 * Holds a response whose data wraps a list of rows, each with an id, cover image, stream status,
 * stream time and question count, all kept as Strings. Nothing is computed or defaulted: each
 * getter returns its field as last set, or null if it was never set.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class ExpertsLiveBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * rows stays null until setRows is called, so callers must check it before iterating.
         * getRows returns the same list object that was stored, so changes made through it show up
         * in this DataBean.
         */
        private List<ListBean> rows;

        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }
    }

    public static class ListBean {
        private String id;
        private String listCoverImg;
        private String streamStatus;
        private String streamTime;
        /**
         * questionCount is a String, so callers parse it themselves, and a missing value reads as
         * null. Unlike the Serializable beans elsewhere in this package, none of these classes
         * implements Serializable.
         */
        private String questionCount;

        public String getId() {
            return id;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getQuestionCount() {
            return questionCount;
        }

        public String getStreamStatus() {
            return streamStatus;
        }

        public String getStreamTime() {
            return streamTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setQuestionCount(String questionCount) {
            this.questionCount = questionCount;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        public void setStreamTime(String streamTime) {
            this.streamTime = streamTime;
        }
    }
}
