/*
 * Holds two int counts under data, jiazuliliangNUm and nenghangNum.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiMainModel.getJlAndNh (ApiUrls.AI_QUERY_JL_AND_NH): code and msg come from
 * BaseBean, the payload is under data.
 */
public class YDoctorAiQueryJlAndNhResponse extends BaseBean implements Serializable {
    /**
     * Null unless the reply fills it, so the counts need this checked first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both counts are primitive ints, so a missing value reads as 0, not null.
         */
        private int jiazuliliangNUm;
        private int nenghangNum;

        public int getJiazuliliangNUm() {
            return jiazuliliangNUm;
        }

        public int getNenghangNum() {
            return nenghangNum;
        }
    }
}
