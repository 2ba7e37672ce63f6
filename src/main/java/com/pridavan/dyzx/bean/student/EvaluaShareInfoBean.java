/*
 * Holds one DataBean with an evaluation code, system name, cover image and brief introduction for
 * a single evaluation system. Each getter returns its field unchanged, so fields that were never
 * set come back null.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class EvaluaShareInfoBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable so that the outer bean, which references it, can be serialized as a
     * whole.
     */
    public static class DataBean implements Serializable {

        private String evaluateCode;
        private String evaluateSystemName;
        /**
         * Unlike the neighbouring fields, this one is public, so it can be read or written without
         * going through getListCoverImg or setListCoverImg.
         */
        public String listCoverImg;
        private String systemBriefIntroduction;//评测简介

        public String getEvaluateCode() {
            return evaluateCode;
        }

        public String getEvaluateSystemName() {
            return evaluateSystemName;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getSystemBriefIntroduction() {
            return systemBriefIntroduction;
        }

        public void setEvaluateCode(String evaluateCode) {
            this.evaluateCode = evaluateCode;
        }

        public void setEvaluateSystemName(String evaluateSystemName) {
            this.evaluateSystemName = evaluateSystemName;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setSystemBriefIntroduction(String systemBriefIntroduction) {
            this.systemBriefIntroduction = systemBriefIntroduction;
        }
    }
}
