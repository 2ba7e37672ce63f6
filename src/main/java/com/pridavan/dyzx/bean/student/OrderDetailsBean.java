/*
 * Holds an order-detail response: the outer class extends BaseBean and carries one DataBean with
 * the order's amounts, status codes, course fields and deposit, balance-payment and fee fields,
 * all reached through getters and setters with no logic linking one field to another. Many String
 * getters swap a null or empty value for "0" or "" at read time, while every setter stores what it
 * receives, so the field itself can still be null. Int fields get no such check; an unset one
 * reads as Java's default 0. Both classes declare Serializable.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Outer response type; the only field it adds is data, and anything else comes from BaseBean.
 */
public class OrderDetailsBean extends BaseBean implements Serializable {

    /**
     * Stays null until setData is called, so getData() can return null and callers should check it
     * before reading any order field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an OrderDetailsBean instance; it declares
     * Serializable itself because serializing the outer object also writes this field.
     */
    public static class DataBean implements Serializable {

        /**
         * Money values are kept as Strings, not numbers, so callers parse them before doing
         * arithmetic; because the defaulting getters give "0", parsing an absent amount yields
         * zero instead of failing on null or an empty string.
         */
        private String orderAmount;
        private String rightsId;
        private String payStatus;
        private String id;
        private String orderNo;
        /**
         * Held as an int while payStatus is a String; an absent int reads as 0 and cannot be told
         * apart from a real status of 0.
         */
        private int orderStatus;
        private String rightsType;
        private String imagePath;
        private String orderTime;
        private String orderContent;
        private String conferenceApplePrice;
        private String couponAmount;
        private String conferencePrice;
        private String classAddress;
        private String courseSecondType;
        private String courseType;
        private String isLimitClassEndTime;
        private String isLimitClassStartTime;
        private String scholarshipAmount;
        private int goodsType;
        private String courseId;
        private int isServiceFee;
        private String servicePrice;
        private String depositAmount;
        private String isHaveActiveCard;
        private String isExpired;
        private String balancePaymentAmount;
        private String balancePaymentEndTime;

        /**
         * The is* flags are mixed: the int ones fall back to 0 through Java's field default, while
         * String ones such as isIndPreOrder and isDepositFee get their default only in their
         * getters.
         */
        private int isPayServiceFee;
        private String isIndPreOrder;
        private String isDepositFee;
        private int isResaleFee;
        private int isPayResaleFee;
        private String orderType;
        private int refundStatus;
        private String pointAmount;
        private String receiptAmount;
        private String courseScheduleId;
        private int isRefundApply;
        private String courseRightName;

        private String shelvesStatus;
        private String isFullNum;

        // Getters for amounts and flags return a default when the value is empty
        public String getBalancePaymentAmount() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so each of these
            // gives "0"; for example null gives "0", "" gives "0" and "99.00" is returned
            // unchanged, while a string of spaces is not empty and passes through as is.
            if (TextUtils.isEmpty(balancePaymentAmount)) {
                return "0";
            }
            return balancePaymentAmount;
        }

        public void setBalancePaymentAmount(String balancePaymentAmount) {
            this.balancePaymentAmount = balancePaymentAmount;
        }

        public String getBalancePaymentEndTime() {
            // Defaults to "" rather than "0", so a caller that shows this value shows nothing
            // instead of a zero.
            if (TextUtils.isEmpty(balancePaymentEndTime)) {
               return "";
            }
            return balancePaymentEndTime;
        }

        public void setBalancePaymentEndTime(String balancePaymentEndTime) {
            this.balancePaymentEndTime = balancePaymentEndTime;
        }

        public String getClassAddress() {
            // Returning "" means string concatenation never produces the text "null" when no
            // address was set.
            if (TextUtils.isEmpty(classAddress)) {
              return "";
            }
            return classAddress;
        }

        public void setClassAddress(String classAddress) {
            this.classAddress = classAddress;
        }

        public String getScholarshipAmount() {
            if (TextUtils.isEmpty(scholarshipAmount)) {
                return "0";
            }
            return scholarshipAmount;
        }

        public void setScholarshipAmount(String scholarshipAmount) {
            this.scholarshipAmount = scholarshipAmount;
        }

        public String getIsExpired() {
            // String flags that default to "0" let callers use equals or Integer.parseInt on the
            // result without meeting null.
            if (TextUtils.isEmpty(isExpired)) {
               return "0";
            }
            return isExpired;
        }

        public void setIsExpired(String isExpired) {
            this.isExpired = isExpired;
        }

        public String getIsHaveActiveCard() {
            if (TextUtils.isEmpty(isHaveActiveCard)) {
                return "0";
            }
            return isHaveActiveCard;
        }

        public void setIsHaveActiveCard(String isHaveActiveCard) {
            this.isHaveActiveCard = isHaveActiveCard;
        }

        public String getDepositAmount() {
            if (TextUtils.isEmpty(depositAmount)) {
                return "0";
            }
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getIsLimitClassEndTime() {
            if (TextUtils.isEmpty(isLimitClassEndTime)) {
                return "0";
            }
            return isLimitClassEndTime;
        }

        public void setIsLimitClassEndTime(String isLimitClassEndTime) {
            this.isLimitClassEndTime = isLimitClassEndTime;
        }

        public String getIsLimitClassStartTime() {
            if (TextUtils.isEmpty(isLimitClassStartTime)) {
                return "0";
            }
            return isLimitClassStartTime;
        }

        public void setIsLimitClassStartTime(String isLimitClassStartTime) {
            this.isLimitClassStartTime = isLimitClassStartTime;
        }

        public String getCourseRightName() {
            // No empty check here: unlike the defaulting getters, this can return null or "".
            return courseRightName;
        }

        public void setCourseRightName(String courseRightName) {
            this.courseRightName = courseRightName;
        }

        public String getIsIndPreOrder() {
            // One of the few flag getters whose default is "" instead of "0", so a check for "0"
            // does not match an absent value here.
            if (TextUtils.isEmpty(isIndPreOrder)) {
                return "";
            }
            return isIndPreOrder;
        }

        public void setIsIndPreOrder(String isIndPreOrder) {
            this.isIndPreOrder = isIndPreOrder;
        }

        public String getIsDepositFee() {
            if (TextUtils.isEmpty(isDepositFee)) {
                return "0";
            }
            return isDepositFee;
        }

        public void setIsDepositFee(String isDepositFee) {
            this.isDepositFee = isDepositFee;
        }

        public int getIsRefundApply() {
            // Returns 0 both when 0 was stored and when the field was never set.
            return isRefundApply;
        }

        public void setIsRefundApply(int is_refund_apply) {
            this.isRefundApply = is_refund_apply;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String course_schedule_id) {
            this.courseScheduleId = course_schedule_id;
        }

        public String getReceiptAmount() {
            // Returns the raw field, so unlike getPointAmount it can give null or "" when no
            // receipt amount is stored; check before parsing.
            return receiptAmount;
        }

        public void setReceiptAmount(String receipt_amount) {
            this.receiptAmount = receipt_amount;
        }

        public String getPointAmount() {
            if (TextUtils.isEmpty(pointAmount)) {
                return "0";
            }
            return pointAmount;
        }

        public void setPointAmount(String point_amount) {
            pointAmount = point_amount;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refund_status) {
            this.refundStatus = refund_status;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String order_type) {
            this.orderType = order_type;
        }

        public int getIsPayResaleFee() {
            return isPayResaleFee;
        }

        public void setIsPayResaleFee(int is_pay_reorder_fee) {
            this.isPayResaleFee = is_pay_reorder_fee;
        }

        public int getIsResaleFee() {
            return isResaleFee;
        }

        public void setIsResaleFee(int is_resale_fee) {
            this.isResaleFee = is_resale_fee;
        }

        public int getIsPayServiceFee() {
            return isPayServiceFee;
        }

        public void setIsPayServiceFee(int isPayServiceFee) {
            this.isPayServiceFee = isPayServiceFee;
        }

        public String getServicePrice() {
            // Nothing here ties this price to isServiceFee or isPayServiceFee; the "0" default and
            // the int flags' 0 are independent of each other.
            if (TextUtils.isEmpty(servicePrice)) {
               return "0";
            }
            return servicePrice;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        public int getIsServiceFee() {
            return isServiceFee;
        }

        public void setIsServiceFee(int isServiceFee) {
            this.isServiceFee = isServiceFee;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getCourseSecondType() {
            // Defaults to "", while getCourseType below returns its field as stored and can give
            // null.
            if (TextUtils.isEmpty(courseSecondType)) {
                return "";
            }
            return courseSecondType;
        }

        public void setCourseSecondType(String courseSecondType) {
            this.courseSecondType = courseSecondType;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getConferencePrice() {
            // Defaults to "0", while getConferenceApplePrice below has no default, so the two
            // prices behave differently when absent.
            if (TextUtils.isEmpty(conferencePrice)) {
              return "0";
            }
            return conferencePrice;
        }

        public void setConferencePrice(String conferencePrice) {
            this.conferencePrice = conferencePrice;
        }

        public String getCouponAmount() {
            if (TextUtils.isEmpty(couponAmount)) {
                return "0";
            }
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getConferenceApplePrice() {
            return conferenceApplePrice;
        }

        public void setConferenceApplePrice(String conferenceApplePrice) {
            this.conferenceApplePrice = conferenceApplePrice;
        }

        public String getOrderAmount() {
            if (TextUtils.isEmpty(orderAmount)) {
                return "0";
            }
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getRightsId() {
            return rightsId;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public String getPayStatus() {
            // A String status defaulting to "0", unlike the int orderStatus and refundStatus;
            // compare it with equals rather than ==.
            if (TextUtils.isEmpty(payStatus)) {
                return "0";
            }
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getRightsType() {
            // Defaults to "0" when unset or empty, so a caller comparing the type with equals
            // never gets null.
            if (TextUtils.isEmpty(rightsType)) {
                 return "0";
            }
            return rightsType;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public String getShelvesStatus() {
            // Same "0" default for a missing or empty status.
            if (TextUtils.isEmpty(shelvesStatus)) {
                return "0";
            }
            return shelvesStatus;
        }

        public void setShelvesStatus(String shelvesStatus) {
            this.shelvesStatus = shelvesStatus;
        }

        public String getIsFullNum() {
            // Same "0" default; a space-only value is not treated as empty and is returned
            // unchanged.
            if (TextUtils.isEmpty(isFullNum)) {
                return "0";
            }
            return isFullNum;
        }

        public void setIsFullNum(String isFullNum) {
            this.isFullNum = isFullNum;
        }
    }
}
