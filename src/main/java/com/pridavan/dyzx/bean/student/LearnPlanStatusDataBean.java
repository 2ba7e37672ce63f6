/*
 * Carries two String values, flag and irrelativeEvaluation, inside a BaseBean response. Both
 * getters turn null or empty text into "0", so comparing the result with a literal never meets
 * null. Both classes are Serializable, so the result can go through Java serialization.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class LearnPlanStatusDataBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    public static class DataBean implements Serializable{
        private String flag;
        private String irrelativeEvaluation;

        public String getFlag() {
            if(TextUtils.isEmpty(flag))return "0";
            return flag;
        }

        public String getIrrelativeEvaluation() {
            if(TextUtils.isEmpty(irrelativeEvaluation))return "0";
            return irrelativeEvaluation;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setIrrelativeEvaluation(String irrelativeEvaluation) {
            this.irrelativeEvaluation = irrelativeEvaluation;
        }
    }
}
