/*
 * Holds a paged list response: a wrapper with a data object, and inside it an integer total and a
 * list of rows that each carry an id and two string flags. Values pass through unchanged, and no
 * getter here substitutes a default, so each row field and the rows list come back null when
 * unset.
 */
package com.pridavan.dyzx.bean.student.study;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 定制学习方案列表
 */
public class ExclusCusMadeListBean extends BaseBean implements Serializable {
    /**
     * Starts false and changes only through setPlacehData. The accessor pair names the property
     * placehData while the field itself is isPlacehData.
     */
    private boolean isPlacehData = false;
    private DataBean data;

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int, so an absent total reads as 0 rather than null.
         */
        private int total;
        private List<ListBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getRows() {
            return rows;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }
    }

    public static class ListBean implements Serializable {

        private String id;
        private String isSelected;
        /**是否为练习：0 否 1是*/
        private String isPractice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String getIsPractice() {
            return isPractice;
        }

        public void setIsPractice(String isPractice) {
            this.isPractice = isPractice;
        }
    }
}
