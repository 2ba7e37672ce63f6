/*
 * Wraps a list of recommendation module records in the shared base bean type.
 */
package com.pridavan.dyzx.bean.student.home.module;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RecommendModuleListBean extends BaseBean implements Serializable {

    /**
     * The getter returns the same list reference it was given, and the field is null when never
     * set.
     */
    private List<RecommendModuleBean> data;

    public List<RecommendModuleBean> getData() {
        return data;
    }

    public void setData(List<RecommendModuleBean> data) {
        this.data = data;
    }
}
