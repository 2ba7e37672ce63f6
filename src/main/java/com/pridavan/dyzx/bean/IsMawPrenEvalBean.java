/*
 * Holds whether two evaluation tag groups have been filled in, as string flags in DataBean. Both
 * flag getters turn a null or empty value into "0". getChildIsComplete writes that "0" back into
 * the field, while getMaritalIsComplete only returns it.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

/**
 * 评价标签是否填写
 */
public class IsMawPrenEvalBean extends BaseBean {
    /**
     * data : {"childIsComplete":"0","id":"f0bbcba265cf940c02f6edf5f1d43486","maritalIsComplete":"0"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * childIsComplete : 0
         * id : f0bbcba265cf940c02f6edf5f1d43486
         * maritalIsComplete : 0
         */

        private String childIsComplete;
        private String id;
        private String maritalIsComplete;

        public String getChildIsComplete() {
            // Assigns "0" to the field itself, so after the first read of an empty value, later
            // reads and any serialisation of this object see "0" rather than null.
            if (TextUtils.isEmpty(childIsComplete)){
                childIsComplete="0";
            }
            return childIsComplete;
        }

        public void setChildIsComplete(String childIsComplete) {
            this.childIsComplete = childIsComplete;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMaritalIsComplete() {
            // Returns "0" without touching the field, so the stored value stays null or empty.
            if (TextUtils.isEmpty(maritalIsComplete)){
                return "0";
            }
            return maritalIsComplete;
        }

        public void setMaritalIsComplete(String maritalIsComplete) {
            this.maritalIsComplete = maritalIsComplete;
        }
    }
}
