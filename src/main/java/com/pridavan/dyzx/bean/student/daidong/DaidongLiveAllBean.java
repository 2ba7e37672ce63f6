/*
 * Models a paged response whose data holds a list of live entries and a total count. The rows
 * reuse the LiveListBean type nested in DaidongListBean, so this bean and that one share one
 * element shape.
 */
package com.pridavan.dyzx.bean.student.daidong;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class DaidongLiveAllBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May stay null until set. The element type is declared in DaidongListBean, so any change
         * to that class also changes what each row here holds.
         */
        private List<DaidongListBean.DataBean.LiveListBean> rows;
        /**
         * 总数
         */
        private int total;

        public List<DaidongListBean.DataBean.LiveListBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<DaidongListBean.DataBean.LiveListBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
