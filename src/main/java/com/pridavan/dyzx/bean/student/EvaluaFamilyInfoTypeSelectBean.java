/*
 * Holds a list of dictionary entries, each a label, a value and a currSelectBoxType int, together
 * with an isPlacehData flag that starts false. All accessors store and return values unchanged.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EvaluaFamilyInfoTypeSelectBean extends BaseBean implements Serializable {

    private boolean isPlacehData = false;
    /**
     * Null until setData is called, so callers that iterate it must check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    public static class DataBean implements Serializable {

        private String dictLabel;
        private String dictValue;
        /**
         * Primitive int, so every entry reports 0 until setCurrSelectBoxType is called.
         */
        private int currSelectBoxType;


        public int getCurrSelectBoxType() {
            return currSelectBoxType;
        }

        public String getDictLabel() {
            return dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setCurrSelectBoxType(int currSelectBoxType) {
            this.currSelectBoxType = currSelectBoxType;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
