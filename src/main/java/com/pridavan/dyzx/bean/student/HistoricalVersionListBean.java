/*
 * Lists past versions as DataBean rows, each pairing a version label with its validStartDate, both
 * as strings.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of MSuperWebViewActiity.loadAgreement and X5WebViewActiity.loadAgreement: code and msg come
 * from BaseBean, the payload is under data.
 */
public class HistoricalVersionListBean extends BaseBean implements Serializable {
    /**
     * Null when absent. Rows keep the reply's order, since nothing here sorts them, and dates stay
     * as text, so compare them only after parsing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String validStartDate;
        private String version;

        public String getValidStartDate() {
            return validStartDate;
        }

        public String getVersion() {
            return version;
        }
    }
}
