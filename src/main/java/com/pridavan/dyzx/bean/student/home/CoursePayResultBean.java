/*
 * Holds the result of a course payment as a tree of plain value objects. An outer wrapper carries
 * one DataBean, which in turn carries a StudentLearnInfoBean and a list of ListBean entries. Every
 * field is a String, a nested bean or that list, and nothing is computed. The only logic is in
 * getters that swap a null or empty value for a fixed default, "0" for some fields and "" for
 * others, while the remaining getters pass null straight through. All four types implement
 * Serializable, so the whole tree can be serialized together. Callers read it top-down: data
 * first, then the info object or the order list.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one field, data, to what BaseBean holds. data stays null until setData is called, so
 * callers must check it before reaching into the nested beans.
 */
public class CoursePayResultBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level payment details, holding the learning record and the order list alongside amounts,
     * dates and flags.
     */
    public static class DataBean implements Serializable {

        private String orderAmount;
        private String payAmount;
        private StudentLearnInfoBean studentLearnInfo;
        private String subCompanyName;
        private List<ListBean> orderList;
        private String balancePaymentEndTime;
        private String amountType;
        private String cardSource;
        private String bizType;
        private String isSDI;
        private String isTraining;
        private String isPop;

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so null and "" both
         * come back as "0". A value of " " is not empty and is returned unchanged. For example,
         * amountType "2" returns "2".
         */
        public String getAmountType() {
            if(TextUtils.isEmpty(amountType)){
                return "0";
            }else {
                return amountType;
            }
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        /**
         * Same rule as getAmountType: null or "" gives "0", and any other text is returned as
         * stored.
         */
        public String getCardSource() {
            if(TextUtils.isEmpty(cardSource)){
                return "0";
            }else {
                return cardSource;
            }
        }

        public void setCardSource(String cardSource) {
            this.cardSource = cardSource;
        }

        public String getBizType() {
            if(TextUtils.isEmpty(bizType)){
                return "0";
            }else {
                return bizType;
            }
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        /**
         * isSDI is returned as stored when non-empty, else "0", so callers can call equals on the
         * result without a null check.
         */
        public String getIsSDI() {
            if(TextUtils.isEmpty(isSDI)){
                return "0";
            }else {
                return isSDI;
            }
        }

        public void setIsSDI(String isSDI) {
            this.isSDI = isSDI;
        }

        public String getIsTraining() {
            if(TextUtils.isEmpty(isTraining)){
                return "0";
            }else {
                return isTraining;
            }
        }

        public void setIsTraining(String isTraining) {
            this.isTraining = isTraining;
        }

        /**
         * Unlike the fields above, an empty isPop yields "" rather than "0", so a caller testing
         * for "0" will not match an absent value.
         */
        public String getIsPop() {
            if(TextUtils.isEmpty(isPop)){
                return "";
            }else {
                return isPop;
            }
        }

        public void setIsPop(String isPop) {
            this.isPop = isPop;
        }

        /**
         * Defaults to "", not "0". A caller that parses this amount as a number has to handle the
         * empty string itself, since Double.parseDouble("") throws NumberFormatException.
         */
        public String getOrderAmount() {
            if(TextUtils.isEmpty(orderAmount)){
                return "";
            }else {
                return orderAmount;
            }
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        /**
         * No default here, so payAmount can be null if it was never set.
         */
        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * May return null; check it before calling any StudentLearnInfoBean getter on the result.
         */
        public StudentLearnInfoBean getStudentLearnInfo() {
            return studentLearnInfo;
        }

        public void setStudentLearnInfo(StudentLearnInfoBean studentLearnInfo) {
            this.studentLearnInfo = studentLearnInfo;
        }

        public String getSubCompanyName() {
            if(TextUtils.isEmpty(subCompanyName)){
                return "";
            }else {
                return subCompanyName;
            }
        }

        public void setSubCompanyName(String subCompanyName) {
            this.subCompanyName = subCompanyName;
        }

        /**
         * Returns the held list itself, which may be null, so changes made through it alter this
         * bean.
         */
        public List<ListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<ListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * This top-level end time defaults to "", while ListBean.getBalancePaymentEndTime returns
         * its own field raw and can give null.
         */
        public String getBalancePaymentEndTime() {
            if(TextUtils.isEmpty(balancePaymentEndTime)){
                return "";
            }else {
                return balancePaymentEndTime;
            }
        }

        public void setBalancePaymentEndTime(String balancePaymentEndTime) {
            this.balancePaymentEndTime = balancePaymentEndTime;
        }

    }

    /**
     * Course and schedule details attached to the payment result. Text getters mostly default to
     * "", but id, scheduleSum and studentSource do not.
     */
    public static class StudentLearnInfoBean implements Serializable {

        private String id;
        private String courseId;
        private String courseName;
        private String courseScheduleId;
        private String scheduleName;
        private String scheduleSum;
        private String isHaveSchedule;
        private String studentSource;
        private String courseType;
        private String scheduleStatus;

        /**
         * id has no default and can be null, unlike courseId and courseName below, which fall back
         * to "".
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourseId() {
            if(TextUtils.isEmpty(courseId)){
                return "";
            }else {
                return courseId;
            }
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            if(TextUtils.isEmpty(courseName)){
                return "";
            }else {
                return courseName;
            }
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseScheduleId() {
            if(TextUtils.isEmpty(courseScheduleId)){
                return "";
            }else {
                return courseScheduleId;
            }
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public String getScheduleName() {
            if(TextUtils.isEmpty(scheduleName)){
                return "";
            }else {
                return scheduleName;
            }
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        /**
         * scheduleSum is a String returned raw, so a null must be handled before any numeric use.
         */
        public String getScheduleSum() {
            return scheduleSum;
        }

        public void setScheduleSum(String scheduleSum) {
            this.scheduleSum = scheduleSum;
        }

        public String getIsHaveSchedule() {
            if(TextUtils.isEmpty(isHaveSchedule)){
                return "";
            }else {
                return isHaveSchedule;
            }
        }

        public void setIsHaveSchedule(String isHaveSchedule) {
            this.isHaveSchedule = isHaveSchedule;
        }

        /**
         * Returned without a default, so the result may be null.
         */
        public String getStudentSource() {
            return studentSource;
        }

        public void setStudentSource(String studentSource) {
            this.studentSource = studentSource;
        }

        public String getCourseType() {
            if(TextUtils.isEmpty(courseType)){
                return "";
            }else {
                return courseType;
            }
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getScheduleStatus() {
            if(TextUtils.isEmpty(scheduleStatus)){
                return "";
            }else {
                return scheduleStatus;
            }
        }

        public void setScheduleStatus(String scheduleStatus) {
            this.scheduleStatus = scheduleStatus;
        }
    }

    /**
     * One entry of DataBean's orderList, carrying amounts, deductions, payment details and use
     * flags for one order.
     */
    public static class ListBean implements Serializable {

        private String goodsPointAmount;
        private String deductPointAmount;
        private String isTraining;
        private String amountType;
        private String isCnRsdCd;
        private String goodsName;
        private String deductScholarshipAmount;
        private String orderNo;
        private String paymentAmount;
        private String deductCouponAmount;
        private String payableAmount;
        private String payWay;
        private String payPerson;
        private String payTime;
        private String isUsePoint;
        private String isUseScholarship;
        private String isUseCoupon;
        private String couponId;
        private String balancePaymentEndTime;

        /**
         * Here an empty amountType gives "", whereas DataBean.getAmountType gives "0" for the same
         * input, so the same missing value reads differently at the two levels.
         */
        public String getAmountType() {
            if(TextUtils.isEmpty(amountType)){
                return "";
            }else {
                return amountType;
            }
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        /**
         * No default, so the result is null if the field was never set.
         */
        public String getBalancePaymentEndTime() {
            return balancePaymentEndTime;
        }

        public void setBalancePaymentEndTime(String balancePaymentEndTime) {
            this.balancePaymentEndTime = balancePaymentEndTime;
        }

        public String getCouponId() {
            if(TextUtils.isEmpty(couponId)){
                return "";
            }else {
                return couponId;
            }
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getGoodsPointAmount() {
            return goodsPointAmount;
        }

        public void setGoodsPointAmount(String goodsPointAmount) {
            this.goodsPointAmount = goodsPointAmount;
        }

        /**
         * The point and coupon deductions default to "0", so an absent value parses as zero. The
         * scholarship deduction below defaults to "" instead.
         */
        public String getDeductPointAmount() {
            if(TextUtils.isEmpty(deductPointAmount)){
                return "0";
            }else {
                return deductPointAmount;
            }
        }

        public void setDeductPointAmount(String deductPointAmount) {
            this.deductPointAmount = deductPointAmount;
        }

        /**
         * Mirrors DataBean.getIsTraining, with both defaulting to "0". The two fields are
         * independent and are set separately.
         */
        public String getIsTraining() {
            if(TextUtils.isEmpty(isTraining)){
                return "0";
            }else {
                return isTraining;
            }
        }

        public void setIsTraining(String isTraining) {
            this.isTraining = isTraining;
        }

        /**
         * Non-empty values pass through; null or "" become "0".
         */
        public String getIsCnRsdCd() {
            if(TextUtils.isEmpty(isCnRsdCd)){
                return "0";
            }else {
                return isCnRsdCd;
            }
        }

        public void setIsCnRsdCd(String isCnRsdCd) {
            this.isCnRsdCd = isCnRsdCd;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getDeductScholarshipAmount() {
            if(TextUtils.isEmpty(deductScholarshipAmount)){
                return "";
            }else {
                return deductScholarshipAmount;
            }
        }

        public void setDeductScholarshipAmount(String deductScholarshipAmount) {
            this.deductScholarshipAmount = deductScholarshipAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * paymentAmount and payableAmount both default to "", not "0", so numeric parsing needs a
         * guard.
         */
        public String getPaymentAmount() {
            if(TextUtils.isEmpty(paymentAmount)){
                return "";
            }else {
                return paymentAmount;
            }
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getDeductCouponAmount() {
            if(TextUtils.isEmpty(deductCouponAmount)){
                return "0";
            }else {
                return deductCouponAmount;
            }
        }

        public void setDeductCouponAmount(String deductCouponAmount) {
            this.deductCouponAmount = deductCouponAmount;
        }

        public String getPayableAmount() {
            if(TextUtils.isEmpty(payableAmount)){
                return "";
            }else {
                return payableAmount;
            }
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public String getPayWay() {
            if(TextUtils.isEmpty(payWay)){
                return "";
            }else {
                return payWay;
            }
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getPayPerson() {
            return payPerson;
        }

        public void setPayPerson(String payPerson) {
            this.payPerson = payPerson;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        /**
         * The three isUse flags have no default and return null when unset, unlike isTraining and
         * isCnRsdCd.
         */
        public String getIsUsePoint() {
            return isUsePoint;
        }

        public void setIsUsePoint(String isUsePoint) {
            this.isUsePoint = isUsePoint;
        }

        public String getIsUseScholarship() {
            return isUseScholarship;
        }

        public void setIsUseScholarship(String isUseScholarship) {
            this.isUseScholarship = isUseScholarship;
        }

        public String getIsUseCoupon() {
            return isUseCoupon;
        }

        public void setIsUseCoupon(String isUseCoupon) {
            this.isUseCoupon = isUseCoupon;
        }
    }
}
