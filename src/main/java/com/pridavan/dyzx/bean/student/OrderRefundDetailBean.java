/*
 * Holds a refund-detail response: the outer class extends BaseBean and carries one DataBean with
 * the refund's amount, reason, remark, status, order number and a service number, plus a list of
 * ActProcessNodeRecordsBean entries, each giving a node name, status and date. No getter here
 * substitutes a default, so every String and the list may come back null, and refundStatus reads 0
 * when unset.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderRefundDetailBean extends BaseBean implements Serializable {

    /**
     * Stays null until setData is called; check getData() before reading refund fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String createTime;
        private String refundAmount;
        private String remark;
        private String applyRefundReason;
        /**
         * An int, so an absent status reads as 0, the same as a stored 0.
         */
        private int refundStatus;
        private String refundOrderNo;
        private String servicTel;


        /**
         * Stored and returned by reference with no copy, so changes made through the list from
         * getActProcessNodeRecords show up in this bean; it is null if never set.
         */
        private List<ActProcessNodeRecordsBean> actProcessNodeRecords;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String create_time) {
            this.createTime = create_time;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refund_amount) {
            this.refundAmount = refund_amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getApplyRefundReason() {
            return applyRefundReason;
        }

        public void setApplyRefundReason(String apply_refund_reason) {
            this.applyRefundReason = apply_refund_reason;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refund_status) {
            this.refundStatus = refund_status;
        }

        public String getRefundOrderNo() {
            return refundOrderNo;
        }

        public void setRefundOrderNo(String refund_order_no) {
            this.refundOrderNo = refund_order_no;
        }

        public String getServicTel() {
            return servicTel;
        }

        public void setServicTel(String servicTel) {
            this.servicTel = servicTel;
        }

        public List<ActProcessNodeRecordsBean> getActProcessNodeRecords() {
            return actProcessNodeRecords;
        }

        public void setActProcessNodeRecords(List<ActProcessNodeRecordsBean> actProcessNodeRecords) {
            this.actProcessNodeRecords = actProcessNodeRecords;
        }

        /**
         * One record in the list above; all three fields are Strings kept as received, including
         * leaveDate, so any date parsing is left to the caller.
         */
        public static class ActProcessNodeRecordsBean implements Serializable{

            private String nodeName;
            private String status;
            private String leaveDate;

            public String getNodeName() {
                return nodeName;
            }

            public void setNodeName(String node_name) {
                this.nodeName = node_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getLeaveDate() {
                return leaveDate;
            }

            public void setLeaveDate(String leave_date) {
                this.leaveDate = leave_date;
            }
        }
    }
}
