/*
 * Reports the payment check in DataBean as two ints, paySuccess and orderStatus.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of MineFunctionModel.queryOrderPaySuccess (ApiUrls.queryOrderPaySuccessUrl): code and msg
 * come from BaseBean, the payload is under data.
 */
public class QueryOrderPaySuccessBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both read as 0 when absent, so a caller cannot tell an omitted field from a sent 0.
         */
        private int paySuccess;
        private int orderStatus;

        public int getPaySuccess() {
            return paySuccess;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }
}
