/*
 * Holds a cashier response of code, message and a payload of amounts, balances, identifiers and
 * validity-time strings. Every getter returns its field as stored with no fallback, so unset
 * strings read as null and unset numbers as 0 or 0.0. Monetary values are held as double, so any
 * sums or comparisons made on them carry binary floating-point rounding. Neither class implements
 * Serializable, so an instance cannot be written through Java serialization the way
 * MemberClassBean can.
 */
package com.pridavan.dyzx.bean.student;

/**
 * Envelope with no defaults: getData is null until setData is called.
 */
public class MemberRightsCashierBean {
    private int code;

    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload with plain fields only. The getters are grouped above some of the field declarations
     * they read, which has no effect on behaviour.
     */
    public static class DataBean {
        /**
         * Doubles default to 0.0, so an absent amount cannot be told apart from a real zero by
         * reading the field.
         */
        private double accountAmount;
        private double accountBalance;
        private double accountPoint;

        private String cardId;
        private String classPointValidTime;
        private String courseId;
        private String courseScheduleId;

        private double diamondAmount;

        public double getAccountAmount() {
            return accountAmount;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public double getAccountPoint() {
            return accountPoint;
        }

        public String getCardId() {
            return cardId;
        }

        public String getClassPointValidTime() {
            return classPointValidTime;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public double getDiamondAmount() {
            return diamondAmount;
        }

        public double getDiamondBalance() {
            return diamondBalance;
        }

        /**
         * An int rather than a boolean, so callers compare it against a number; it reads 0 when
         * unset.
         */
        public int getDiamondBalanceEnough() {
            return diamondBalanceEnough;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        /**
         * Primitive int, reading 0 until set.
         */
        public int getIsHaveFamily() {
            return isHaveFamily;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getPayWay() {
            return payWay;
        }

        public double getPayableAmount() {
            return payableAmount;
        }

        public String getRightsId() {
            return rightsId;
        }

        public String getRightsName() {
            return rightsName;
        }

        public double getScholarshipAmount() {
            return scholarshipAmount;
        }

        public String getScholarshipValidTime() {
            return scholarshipValidTime;
        }

        public double getThirdAmount() {
            return thirdAmount;
        }

        /**
         * These fields back getters declared above; their default values apply until the matching
         * setters run.
         */
        private double diamondBalance;
        private int diamondBalanceEnough;

        private String headPortrait;
        private int isHaveFamily;
        private double orderAmount;
        private String payWay;
        private double payableAmount;
        private String rightsId;

        private String rightsName;

        private double scholarshipAmount;
        private String scholarshipValidTime;

        private double thirdAmount;

        /**
         * Setters store values without validation, so negative amounts or balances are kept
         * exactly as given.
         */
        public void setAccountAmount(double accountAmount) {
            this.accountAmount = accountAmount;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAccountPoint(double accountPoint) {
            this.accountPoint = accountPoint;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setClassPointValidTime(String classPointValidTime) {
            this.classPointValidTime = classPointValidTime;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setDiamondAmount(double diamondAmount) {
            this.diamondAmount = diamondAmount;
        }

        public void setDiamondBalance(double diamondBalance) {
            this.diamondBalance = diamondBalance;
        }

        public void setDiamondBalanceEnough(int diamondBalanceEnough) {
            this.diamondBalanceEnough = diamondBalanceEnough;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setIsHaveFamily(int isHaveFamily) {
            this.isHaveFamily = isHaveFamily;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setPayableAmount(double payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setScholarshipAmount(double scholarshipAmount) {
            this.scholarshipAmount = scholarshipAmount;
        }

        public void setScholarshipValidTime(String scholarshipValidTime) {
            this.scholarshipValidTime = scholarshipValidTime;
        }

        /**
         * Stores the value as given with no rounding, so it keeps whatever double precision it
         * arrives with.
         */
        public void setThirdAmount(double thirdAmount) {
            this.thirdAmount = thirdAmount;
        }
    }
}
