/*
 * Carries one list of question rows with a total count, plus an isPlacehData flag that is not
 * among the sample's fields and defaults to false. Every class here is Serializable, and the
 * accessors only store and return fields.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CommonProblemDetailBean extends BaseBean implements Serializable {

    private DataBean data;
    // 占位符展示
    private boolean isPlacehData=false;

    public DataBean getData() {
        return data;
    }

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    public static class DataBean  implements Serializable{
        /**
         * rows : [{"id":"string","indexNo":0,"questionTitle":"string"}]
         * total : 0
         */

        private List<RowsBean> rows;
        /**
         * Kept apart from rows: nothing ties it to rows.size(), so a total of 0 with non-empty
         * rows, or the reverse, is stored as given.
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Has the same three fields as CommonProblemBean's QuestionListBean but is a separate
         * class, so an instance of one cannot be assigned to the other.
         */
        public static class RowsBean implements Serializable{
            /**
             * id : string
             * indexNo : 0
             * questionTitle : string
             */

            private String id;
            private int indexNo;
            private String questionTitle;

            public String getId() {
                return id;
            }

            public int getIndexNo() {
                return indexNo;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public void setQuestionTitle(String questionTitle) {
                this.questionTitle = questionTitle;
            }
        }
    }
}
