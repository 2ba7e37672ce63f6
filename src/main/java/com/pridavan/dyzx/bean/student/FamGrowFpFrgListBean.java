/*
 * Holds a paged list of records that carry only an id. The outer BaseBean subclass wraps a
 * DataListBean with an int total, which reads 0 when unset, and a rows list of RowsBean entries.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FamGrowFpFrgListBean extends BaseBean implements Serializable {

    private DataListBean data;

    public static class DataListBean implements Serializable{

        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean implements Serializable{

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    public DataListBean getData() {
        return data;
    }

    /**
     * Writes the same field that getData returns, under the name setDataList rather than setData.
     */
    public void setDataList(DataListBean data) {
        this.data = data;
    }
}
