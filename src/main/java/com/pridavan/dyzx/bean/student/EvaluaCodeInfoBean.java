/*
 * Wraps the single codeActiveId string from the reply in DataBean, which has no setter, so the
 * value only ever comes from parsing.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of EvaluationModel.reqUrlEnterEvalua (ApiUrls.enterEvaluateCodeUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class EvaluaCodeInfoBean extends BaseBean implements Serializable {
    /**
     * Null when the reply omits data, so check it before reading the id.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String codeActiveId;

        public String getCodeActiveId() {
            return codeActiveId;
        }
    }
}
