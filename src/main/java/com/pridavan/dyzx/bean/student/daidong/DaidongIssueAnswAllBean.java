/*
 * Wraps a list of question items with a total. It reuses DaidongListBean.DataBean.QuestionListBean
 * as the row type, so one item class serves both this list and questionList in DaidongListBean.
 */
package com.pridavan.dyzx.bean.student.daidong;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DaidongIssueAnswAllBean extends BaseBean implements Serializable{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A String here rather than an int, and set independently of rows, so it may be null and
         * need not match rows.size().
         */
        private String total;
        private List<DaidongListBean.DataBean.QuestionListBean> rows;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<DaidongListBean.DataBean.QuestionListBean> getRows() {
            return rows;
        }

        public void setRows(List<DaidongListBean.DataBean.QuestionListBean> rows) {
            this.rows = rows;
        }
    }
}
