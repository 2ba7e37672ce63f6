/*
 * Carries a reply whose data object holds a flag string. WXRelBdResponse extends this class
 * unchanged, so both read data.flag the same way.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * Reply envelope (code, msg from BaseBean) with its payload under "data".
 */
public class IsPerfectBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as a string, not a number or boolean.
         */
        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}
