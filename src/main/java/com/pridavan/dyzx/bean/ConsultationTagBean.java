/*
 * Carries a reply whose data is a list of entries, each holding only a label string.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope (code, msg from BaseBean) with its payload under "data".
 */
public class ConsultationTagBean extends BaseBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        // Returns the stored list itself rather than a copy, so changes made by a caller show up
        // in this bean; it is null until set.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
