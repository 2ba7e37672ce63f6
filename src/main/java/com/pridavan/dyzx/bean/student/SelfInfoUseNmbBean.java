/*
 * Holds a list of information-use records, each with a type, content, time, usage scenes and a
 * sum, all kept as Strings. Two getters substitute defaults: getSum gives "0" and getUseScenes
 * gives "" when the field is null or empty. The other getters return stored values unchanged.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的信息使用人数的bean
 */
public class SelfInfoUseNmbBean extends BaseBean implements Serializable {

    /**
     * May be null when never set, and it is returned without a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String informationType;
        private String contentStr;
        private String createTime;
        private String useScenes;
        private String sum;

        public String getContentStr() {
            return contentStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getInformationType() {
            return informationType;
        }

        public String getSum() {
            // The sum stays text: "0" is returned for null or "", but a non-numeric string is
            // passed back as it is, so parsing remains the caller's job.
            if(TextUtils.isEmpty(sum)){
                return "0";
            }
            return sum;
        }

        public String getUseScenes() {
            if(TextUtils.isEmpty(useScenes)){
                return "";
            }
            return useScenes;
        }

        /**
         * The parameter is named content, but it writes contentStr, the field read by
         * getContentStr.
         */
        public void setContentStr(String content) {
            this.contentStr = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setInformationType(String informationType) {
            this.informationType = informationType;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public void setUseScenes(String useScenes) {
            this.useScenes = useScenes;
        }
    }
}
