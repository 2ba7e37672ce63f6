/*
 * Carries a list of dictionary entries, each with a label, a value and a remark. Only the label
 * can be changed after parsing, through setDictLabel.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of ActionNewModel.getActionTabLables (ApiUrls.dictDataTypeUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class ActionNewTabLableBean extends BaseBean implements Serializable {
    /**
     * Null when never filled and has no setter, so callers must check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The only mutable field: setDictLabel lets a caller replace the shown text while
         * dictValue stays the same.
         */
        private String dictLabel;
        private String dictValue;
        private String remark;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getRemark() {
            return remark;
        }
    }
}
