/*
 * Models a response for a list of delivery addresses. Code and msg sit at the top level, and data
 * wraps an int total plus a list of RowsBean address entries. Unlike the other beans, it does not
 * extend BaseBean and declares code and msg itself. No getter supplies a default: string fields
 * and the rows list can be null, and int fields read 0 when never set.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;
import java.util.List;

public class MyGoodsAddress implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable while the fields
     * stay compatible. Changing the value makes older serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6831857949882097397L;
    /**
     * A primitive int, so a value that was never set reads 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; getData does not create a default.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Set independently of rows; nothing here checks that it matches rows.size().
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One address entry. Its strings, phone included, are stored and returned unchanged, with
         * no validation or trimming.
         */
        public static class RowsBean implements Serializable {

            private String studentId;
            private String detailAddress;
            private String receiptPersonName;
            /**
             * Stored as an int, so it is 0 when never set. No meaning for its values is defined in
             * this class.
             */
            private int isdelete;
            private String id;
            private String detailArea;
            /**
             * Also an int flag defaulting to 0; like isdelete, its values are interpreted outside
             * this class.
             */
            private int isFault;
            private String receiptPhone;

            public String getStudentId() {
                return studentId;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getReceiptPersonName() {
                return receiptPersonName;
            }

            public int getIsdelete() {
                return isdelete;
            }

            public String getId() {
                return id;
            }

            public String getDetailArea() {
                return detailArea;
            }

            public int getIsFault() {
                return isFault;
            }

            public String getReceiptPhone() {
                return receiptPhone;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public void setReceiptPersonName(String receiptPersonName) {
                this.receiptPersonName = receiptPersonName;
            }

            public void setIsdelete(int isdelete) {
                this.isdelete = isdelete;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setDetailArea(String detailArea) {
                this.detailArea = detailArea;
            }

            public void setIsFault(int isFault) {
                this.isFault = isFault;
            }

            public void setReceiptPhone(String receiptPhone) {
                this.receiptPhone = receiptPhone;
            }
        }
    }
}
