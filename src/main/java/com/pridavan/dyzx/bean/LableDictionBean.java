/*
 * Holds a list of dictionary entries, so data here is a List rather than the single object used by
 * the other beans. Each DataBean mirrors one dictionary row from the sample: code, label, sort
 * order, type, value, default flag, status and audit fields. Fields whose sample value is null are
 * typed Object. getDictValue turns an empty value into "0" and getRemark turns one into "". A
 * local select flag sits next to the response fields.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.util.List;

public class LableDictionBean extends BaseBean{

    /**
     * data : [{"createBy":"系统自动同步","createTime":"2022-12-02T08:29:18","cssClass":null,"dictCode":1,"dictLabel":"小班","dictSort":1,"dictType":"sys_grade_state","dictValue":"1","isDefault":"N","listClass":"default","params":{},"remark":null,"searchValue":null,"status":"0","updateBy":null,"updateTime":null}]
     */

    private List<DataBean> data;

    /**
     * Null until set, so iterate only after a null check.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * createBy : 系统自动同步
         * createTime : 2022-12-02T08:29:18
         * cssClass : null
         * dictCode : 1
         * dictLabel : 小班
         * dictSort : 1
         * dictType : sys_grade_state
         * dictValue : 1
         * isDefault : N
         * listClass : default
         * params : {}
         * remark : null
         * searchValue : null
         * status : 0
         * updateBy : null
         * updateTime : null
         */

        private String createBy;
        private String createTime;
        /**
         * cssClass, searchValue, updateBy and updateTime are typed Object and hold whatever value
         * was set, so a reader must check or cast the type before use.
         */
        private Object cssClass;
        /**
         * The numeric dictCode and the text dictValue are separate fields; nothing here converts
         * between them.
         */
        private int dictCode;
        private String dictLabel;
        /**
         * Nothing in this class sorts by dictSort; ordering a list by it is the caller's job.
         */
        private int dictSort;
        private String dictType;
        private String dictValue;
        private String isDefault;
        private String listClass;
        // 自定义代码层级使用（不是返回字段）
        private boolean select=false;

        /**
         * ParamsBean declares no fields, so params carries only whether it is present, as with the
         * {} in the sample.
         */
        private ParamsBean params;
        private String remark;
        private Object searchValue;
        private String status;
        private Object updateBy;
        private Object updateTime;

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getCssClass() {
            return cssClass;
        }

        public void setCssClass(Object cssClass) {
            this.cssClass = cssClass;
        }

        public int getDictCode() {
            return dictCode;
        }

        public void setDictCode(int dictCode) {
            this.dictCode = dictCode;
        }

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public int getDictSort() {
            return dictSort;
        }

        public void setDictSort(int dictSort) {
            this.dictSort = dictSort;
        }

        public String getDictType() {
            return dictType;
        }

        public void setDictType(String dictType) {
            this.dictType = dictType;
        }

        public String getDictValue() {
            // Null or "" gives "0", so parsing the result never sees an empty string: "" becomes
            // "0", and "1" stays "1". The stored field is left unchanged.
            if (TextUtils.isEmpty(dictValue)){
                return "0";
            }
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getListClass() {
            return listClass;
        }

        public void setListClass(String listClass) {
            this.listClass = listClass;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public String getRemark() {
            // A null remark, as in the sample, is returned as "", while the field keeps null.
            if (TextUtils.isEmpty(remark)){
                return "";
            }
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(Object searchValue) {
            this.searchValue = searchValue;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
        /**
         * Defaults to false. Setting one entry does not clear any other, so single-choice
         * behaviour has to be enforced by whoever updates the list.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
        /**
         * Has no fields or methods, so any keys inside params are not kept.
         */
        public static class ParamsBean {
        }
    }
}
