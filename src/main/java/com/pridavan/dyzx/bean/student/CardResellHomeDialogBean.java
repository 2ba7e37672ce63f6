/*
 * Wraps a DataBean that carries a list of ShowListBean rows, a total and an idList of no fixed
 * type. The outer and nested classes are all Serializable, so the nested objects serialize
 * together with the wrapper. Only getTotal applies a default; every other getter returns the
 * stored value unchanged.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CardResellHomeDialogBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         * Declared as Object, so its runtime type depends on whatever fills it. Callers must check
         * or cast it before use, and it must itself be Serializable for Java serialization of the
         * bean to succeed.
         */
        private Object idList;
        private List<ShowListBean> showList;
        private String total;

        public Object getIdList() {
            return idList;
        }

        public List<ShowListBean> getShowList() {
            // Returns the stored list reference itself, which may be null. Changes made through
            // that reference show up in this bean.
            return showList;
        }

        public String getTotal() {
            // Null or "" becomes "0"; any other text, numeric or not, is returned as stored.
            return TextUtils.isEmpty(total) ? "0" : total;
        }

        public void setIdList(Object idList) {
            this.idList = idList;
        }

        public void setShowList(List<ShowListBean> showList) {
            this.showList = showList;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Every field is a String, count included, so no numeric conversion happens here.
         */
        public static class ShowListBean implements Serializable{
            private String card_name;
            private String count;
            private String student_name;
            private String type;//1售卖 2权益转 3售后赠

            public String getCard_name() {
                return card_name;
            }

            public String getCount() {
                return count;
            }

            public String getStudent_name() {
                return student_name;
            }

            public String getType() {
                return type;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
