/*
 * Carries a reply whose data is a list of items, each with a title, two ids and a picture address.
 * Every item field is read-only.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope (code, msg from BaseBean) with its payload under "data".
 */
public class EquityGrowthBean extends BaseBean implements Serializable {
    /**
     * Null until setData runs, and getData hands back this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String title;
        /**
         * planId and relId are separate strings with no link checked between them here.
         */
        private String planId;
        private String relId;
        private String picUrl;

        public String getTitle() {
            return title;
        }

        public String getPlanId() {
            return planId;
        }

        public String getRelId() {
            return relId;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
