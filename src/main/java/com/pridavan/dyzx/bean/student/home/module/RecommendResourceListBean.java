/*
 * Wraps a list of recommended resource records together with a response-level requestId, on top of
 * the shared base bean type.
 */
package com.pridavan.dyzx.bean.student.home.module;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RecommendResourceListBean extends BaseBean implements Serializable {
    /**
     * Independent of the requestId each item carries; nothing here copies between them.
     */
    private String requestId;
    private List<RecommendResourceBean> data;

    public List<RecommendResourceBean> getData() {
        return data;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setData(List<RecommendResourceBean> data) {
        this.data = data;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
