/*
 * Holds a parsed class-list reply, with the payload under a data object. That object has a
 * placehData flag and a list of rows, and each row is one class: its id, name, image, index
 * number, member count and chat id, all kept as strings. Only placehData has a setter, so it is
 * the one value callers can change after parsing.
 */
package com.pridavan.dyzx.bean.teacher;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of LiveModel.getClassList and LiveModel.getClassListByName: code and msg come from
 * BaseBean, the payload is under data.
 */
public class TeacherClassListBean extends BaseBean implements Serializable {
    /**
     * Never assigned in this class, so getData returns null whenever the reply had no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean placehData;
        private List<RowsBean> rows;

        public boolean isPlacehData() {
            return placehData;
        }

        public void setPlacehData(boolean placehData) {
            this.placehData = placehData;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean, and it is null when rows were absent.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String id;
            private String className;
            private String classImg;
            private String indexNo;
            /**
             * Kept as a string, so it must be parsed before any arithmetic.
             */
            private String memberSize;
            private String chatId;

            public String getId() {
                return id;
            }

            public String getClassName() {
                return className;
            }

            public String getClassImg() {
                return classImg;
            }

            public String getIndexNo() {
                return indexNo;
            }

            public String getMemberSize() {
                return memberSize;
            }

            public String getChatId() {
                return chatId;
            }
        }
    }
}
