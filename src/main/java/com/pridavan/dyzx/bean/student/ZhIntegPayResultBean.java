/*
 * Carries a single payment status under data, as an int.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of PresellCheckStanModel.getPayStatusOrderNo and
 * CardBagCheckstandModel.getZhIntegPayResultData: code and msg come from BaseBean, the payload is
 * under data.
 */
public class ZhIntegPayResultBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Because this is an int, a reply without payStatus reads as 0, which cannot be told apart
         * from a sent 0.
         */
        private int payStatus;

        public int getPayStatus() {
            return payStatus;
        }
    }
}
