/*
 * Models a response whose data field is a list of dictionary entries that Gson fills from JSON, as
 * the SerializedName annotation shows. Each DataBean is a flat set of fields with plain getters
 * and setters. Only getDictValue and getRemark change what they return: they replace null or empty
 * text with a fixed value, so the stored field and the returned value can differ. Nothing here
 * checks, filters or orders the list.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DictionBean extends BaseBean{

    /**
     * Stays null until it is set or filled by the parser. getData returns this same list object,
     * so any change a caller makes to it also shows in this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String createBy;
        private String createTime;
        private Object cssClass;
        /**
         * The JSON key is default, which is a Java keyword and cannot be a field name, so the
         * annotation maps that key onto defaultX. Because the field is a boolean, its getter uses
         * the is-prefix and is named isDefaultX.
         */
        @SerializedName("default")
        private boolean defaultX;
        /**
         * Int fields such as this one and dictSort read as 0 when the key is absent, because Java
         * zeroes them. A 0 therefore cannot be told apart from a missing value.
         */
        private int dictCode;
        private String dictLabel;
        private int dictSort;
        private String dictType;
        private String dictValue;
        private String isDefault;
        private String listClass;
        private ParamsBean params;
        private String remark;
        private Object searchValue;
        private String status;
        private Object updateBy;
        private Object updateTime;

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getCssClass() {
            return cssClass;
        }

        public int getDictCode() {
            return dictCode;
        }

        public String getDictLabel() {
            return dictLabel;
        }

        public int getDictSort() {
            return dictSort;
        }

        public String getDictType() {
            return dictType;
        }

        public String getDictValue() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so a missing key
            // and "dictValue": "" both come back as "0". Any other text, even a single space, is
            // returned unchanged. The field itself still holds the original value.
            if (TextUtils.isEmpty(dictValue))
                return "0";
            return dictValue;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getListClass() {
            return listClass;
        }

        public ParamsBean getParams() {
            return params;
        }

        public String getRemark() {
            // Follows the same pattern as getDictValue, but the fallback is the empty string, so
            // this getter never returns null.
            if (TextUtils.isEmpty(remark))
                return "";
            return remark;
        }

        public Object getSearchValue() {
            return searchValue;
        }

        public String getStatus() {
            return status;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public Object getUpdateTime() {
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

        public void setCssClass(Object cssClass) {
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

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSearchValue(Object searchValue) {
            this.searchValue = searchValue;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Has no fields, so any params object in the input yields an empty instance and none of
         * its contents are kept.
         */
        public static class ParamsBean {
        }
    }
}
