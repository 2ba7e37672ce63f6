/*
 * Carries an agreement's title and content as strings inside DataBean, and nothing here formats or
 * checks them, so the caller renders whatever text arrives.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of DiscountModel.InstructionData and CancelDetailActivity.loadAgreement: code and msg come
 * from BaseBean, the payload is under data.
 */
public class DiscountDetail extends BaseBean implements Serializable {
    /**
     * Null when the reply lacks data, so test it before calling getAgreementTitle.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String agreementContent;
        private String agreementTitle;

        public String getAgreementContent() {
            return agreementContent;
        }

        public String getAgreementTitle() {
            return agreementTitle;
        }
    }
}
