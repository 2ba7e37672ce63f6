/*
 * Holds an order detail response. OrderDetailInfoBean adds a data field to BaseBean, and DataBean
 * carries the order number, time, content, amounts and service phone as strings, plus a list of
 * DetailObjectsBean entries, each a pay way with its price. Every type implements Serializable so
 * the whole object, nested beans and list included, can go through Java serialization. Three
 * getters put in defaults for null or empty text: classArea and courseSecondType give "", and
 * detailPrice gives "0".
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailInfoBean extends BaseBean implements Serializable {

    /**
     * data stays null until setData is called, so callers must check it before reading any order
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization writes each nested object, so DataBean and DetailObjectsBean must be
     * Serializable. A nested object that is not, including the List object held in detailObjects,
     * makes writeObject throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String courseSecondType;
        private String orderType;
        private String classArea;
        private String orderNo;
        /**
         * The amounts are stored as text, and nothing links orderAmount, payableAmount,
         * paymentAmount, scholarshipAmount and receiptAmount to one another, so a caller must
         * parse them and check any sums itself.
         */
        private String orderAmount;
        private String orderContent;
        private String payableAmount;
        private String orderTime;
        private String paymentAmount;
        private String scholarshipAmount;
        private String imagePath;
        private String receiptAmount;
        private String serviceTel;
        private List<DetailObjectsBean> detailObjects;

        /**
         * Null or "" comes back as "", and any other text is returned unchanged, so a caller can
         * show it directly without a null check.
         */
        public String getClassArea() {
            return TextUtils.isEmpty(classArea) ? "" : classArea;
        }

        public String getCourseSecondType() {
            return TextUtils.isEmpty(courseSecondType) ? "" : courseSecondType;
        }

        /**
         * detailObjects can be null when it was never set, and the returned list is the bean's
         * own, not a copy.
         */
        public List<DetailObjectsBean> getDetailObjects() {
            return detailObjects;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getReceiptAmount() {
            return receiptAmount;
        }

        public String getScholarshipAmount() {
            return scholarshipAmount;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setClassArea(String classArea) {
            this.classArea = classArea;
        }

        public void setCourseSecondType(String courseSecondType) {
            this.courseSecondType = courseSecondType;
        }

        public void setDetailObjects(List<DetailObjectsBean> detailObjects) {
            this.detailObjects = detailObjects;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setReceiptAmount(String receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public void setScholarshipAmount(String scholarshipAmount) {
            this.scholarshipAmount = scholarshipAmount;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public static class DetailObjectsBean implements Serializable {

            private String payWay;
            private String detailPrice;

            /**
             * Null or "" comes back as "0", so parsing the result as a number gives zero instead
             * of failing, while text such as "12.50" is returned as stored, and whitespace-only
             * text also passes through unchanged.
             */
            public String getDetailPrice() {
                return TextUtils.isEmpty(detailPrice) ? "0" : detailPrice;
            }

            public String getPayWay() {
                return payWay;
            }

            public void setDetailPrice(String detailPrice) {
                this.detailPrice = detailPrice;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }
        }
    }
}
