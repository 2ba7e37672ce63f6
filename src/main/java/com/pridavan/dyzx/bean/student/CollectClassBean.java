/*
 * Holds the collect reply as plain values: the outer bean is filled from the reply, and DataBean
 * keeps the count and the flag as strings, so callers convert them themselves.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of HttpUtils.collectCourse (ApiUrls.collectQuestionAnswerUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class CollectClassBean extends BaseBean implements Serializable {
    /**
     * Stays null when the reply has no data object, so check it before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String collectNum;
        private String isCollect;

        public String getCollectNum() {
            return collectNum;
        }

        public String getIsCollect() {
            return isCollect;
        }
    }
}
