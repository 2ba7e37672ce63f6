/*
 * Carries a single point balance under data, as a string.
 */
package com.pridavan.dyzx.bean.student.live;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of LiveModel.searchAccountPoint (ApiUrls.searchAccountPointUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class SearchAccountPointBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is a string, unlike the int accountPoint of SignInfo, so parse it before doing any
         * arithmetic.
         */
        private String accountPoint;

        public String getAccountPoint() {
            return accountPoint;
        }
    }
}
