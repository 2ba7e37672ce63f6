/*
 * Maps a BaseBean response whose data is a list of dictionary entries. Each entry has a dictCode,
 * a display dictLabel, a dictValue, a sort position, a type and status, and audit fields such as
 * createBy and updateTime. The entries and their empty ParamsBean are Serializable, so the list
 * can go through Java serialization with the outer bean. Three getters substitute defaults for
 * null or empty text; the rest return the fields unchanged.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class LearnPlanDictionInfoBean extends BaseBean implements Serializable{
    /**
     * Null when the response carried no data array, while an empty JSON array gives an empty list,
     * so callers need both checks to be safe.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String createBy;
        private String createTime;
        private String cssClass;
        /**
         * The JSON key is default, a reserved word in Java, so Gson's SerializedName maps it onto
         * defaultX; if the annotation value no longer matches the key, defaultX stays false for
         * every entry.
         */
        @SerializedName("default")
        private boolean defaultX;
        /**
         * dictCode and dictSort are primitive ints, so an absent value reads as 0.
         */
        private int dictCode;
        private String dictLabel;
        private int dictSort;
        private String dictType;
        private String dictValue;
        /**
         * Read from its own key and kept apart from defaultX; nothing in this class relates the
         * String to the boolean.
         */
        private String isDefault;
        private String listClass;
        private String othersCareerInfo;
        private ParamsBean params;
        private String remark;
        private String searchValue;
        private String status;
        private String updateBy;
        private String updateTime;

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCssClass() {
            return cssClass;
        }

        public int getDictCode() {
            return dictCode;
        }

        public String getDictLabel() {
            // Null or empty becomes "", so callers always receive non-null label text.
            if(TextUtils.isEmpty(dictLabel))return "";
            return dictLabel;
        }

        public int getDictSort() {
            return dictSort;
        }

        public String getDictType() {
            return dictType;
        }

        public String getDictValue() {
            // Falls back to "0", not "", so an absent value reads as zero; any other text, numeric
            // or not, is returned exactly as received.
            if(TextUtils.isEmpty(dictValue))return "0";
            return dictValue;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getListClass() {
            return listClass;
        }

        public String getOthersCareerInfo() {
            if(TextUtils.isEmpty(othersCareerInfo))return "";
            return othersCareerInfo;
        }

        public ParamsBean getParams() {
            return params;
        }

        public String getRemark() {
            return remark;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isDefaultX() {
            return defaultX;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCssClass(String cssClass) {
            this.cssClass = cssClass;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }

        public void setDictCode(int dictCode) {
            this.dictCode = dictCode;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public void setDictSort(int dictSort) {
            this.dictSort = dictSort;
        }

        public void setDictType(String dictType) {
            this.dictType = dictType;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setListClass(String listClass) {
            this.listClass = listClass;
        }

        public void setOthersCareerInfo(String othersCareerInfo) {
            this.othersCareerInfo = othersCareerInfo;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
        /**
         * Declares no fields, so anything sent under params is dropped during mapping and only an
         * empty instance remains; it implements Serializable so that a non-null params does not
         * stop the entry from being serialized.
         */
        public static class ParamsBean implements Serializable {
        }
    }
}
