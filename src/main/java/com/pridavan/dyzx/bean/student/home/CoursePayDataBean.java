/*
 * Models the data behind paying for an order: the class extends BaseBean and adds one DataBean
 * holding amounts, balances, deposit and scholarship figures, coupon and discount switches, course
 * details and the order's payment state. Every field is a String, so any arithmetic on amounts
 * needs parsing by the caller. Many amount and flag getters turn null or empty into "0", four text
 * getters (balancePaymentEndTime, classArea, orderId, scheduleNum) turn it into "", and the rest
 * return the raw value, which may be null.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

public class CoursePayDataBean extends BaseBean {

    /**
     * Null until set; getData returns this exact reference with no default, so callers need to
     * check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * Setters store values as given and defaults are applied only on read, so setting "" and
     * reading back gives "0" or "" depending on the field.
     */
    public static class DataBean {
        /**
         * No default is applied to this amount, so getAccountAmount can return null while
         * getAccountBalance falls back to "0".
         */
        private String accountAmount;//虚拟币+钱包
        private String accountBalance;
        /**
         * Like accountAmount, the getters for this field and pointAmount return the raw value,
         * possibly null.
         */
        private String accountPoint;//点数
        private String balancePaymentAmount;
        private String balancePaymentDays;
        private String balancePaymentEndTime;
        /**
         * Its getter yields "0" when missing, a value outside the 1 to 5 codes listed here, so a
         * missing type matches none of them.
         */
        private String bizType;//业务类型（1-金币，2-钞票，3-课程，4-章节，5-会议）  业务类型是什么 ，就写什么
        private String classArea;
        /**
         * This and scholarshipValidTime are returned raw and may be null.
         */
        private String classPointValidTime;
        private String conferenceFeeLowestCash;
        /**
         * Returned raw without a default; callers get null when no coupon id was supplied.
         */
        private String couponBizId;//当优惠券id为课程时，相当于优惠券id
        private String couponTips;
        private String courseId;
        private String courseName;
        private String courseScheduleId;
        private String courseSecondType;
        private String courseType;
        private String customTheme;
        private String depositAmount;
        private String detailCoverImg;
        private String familyScholarship;
        private String headPortrait;
        /**
         * The flags isDefinition, isDepositFee, isDiscount and isTraining default to "0" when
         * missing, which their comments define as disabled; isPointExchange and isHaveFamily get
         * no default.
         */
        private String isDefinition;//是否使用优惠券（0禁用，1启用）
        private String isDepositFee;//是否支付定金（0禁用，1启用）
        private String isDiscount;//0禁用 1 启用
        private String isHaveFamily;
        private String isPointExchange;//是否能点数兑换 1能 0不能
        private String isTraining;//是否培训班（0禁用，1启用）
        private String listCoverImg;
        private String maximumAmountOfScholarship;
        private String minDepositPrice;
        private String orderAmount;
        private String orderContent;
        private String orderId;
        /**
         * The getter's default "0" means a missing status reads as unpaid under the codes listed
         * here.
         */
        private String payStatus;//支付状态（0未支付，1已支付）
        /**
         * No getter default: a missing pay way comes back as null rather than as any listed code.
         */
        private String payWay;//支付方式（0-苹果支付，1-钱包，2-中金，3-微信，4-支付宝，5-管家婆）  当页面有支付渠道选择时，需要这个参数
        private String payableAmount;
        private String pointAmount;
        private String scheduleNum;
        private String scholarshipAmount;
        private String scholarshipValidTime;
        private String shoppingNotice;
        private String thirdAmount;

        public String getAccountAmount() {
            return accountAmount;
        }

        public String getAccountBalance() {
            // TextUtils.isEmpty covers both null and a zero-length string; for example a null
            // balance is read as "0", while " " passes through unchanged.
            return TextUtils.isEmpty(accountBalance) ? "0" : accountBalance;
        }

        public String getAccountPoint() {
            return accountPoint;
        }

        public String getBalancePaymentAmount() {
            return TextUtils.isEmpty(balancePaymentAmount) ? "0" : balancePaymentAmount;
        }

        public String getBalancePaymentDays() {
            return balancePaymentDays;
        }

        public String getBalancePaymentEndTime() {
            // Defaults to "" instead of "0", so a missing end time reads as empty text.
            return TextUtils.isEmpty(balancePaymentEndTime) ? "" : balancePaymentEndTime;
        }

        public String getBizType() {
            return TextUtils.isEmpty(bizType) ? "0" : bizType;
        }

        public String getClassArea() {
            // Class area defaults to "", so it can be shown as text without a null check.
            return TextUtils.isEmpty(classArea) ? "" : classArea;
        }

        public String getClassPointValidTime() {
            return classPointValidTime;
        }

        public String getConferenceFeeLowestCash() {
            // Amount getters like this one default to "0", so Double.parseDouble on the result
            // never sees null or empty input, though it still throws for non-numeric text.
            return TextUtils.isEmpty(conferenceFeeLowestCash) ? "0" : conferenceFeeLowestCash;
        }

        public String getCouponBizId() {
            return couponBizId;
        }

        public String getCouponTips() {
            return couponTips;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public String getCourseSecondType() {
            // Both course type getters map a missing value to "0".
            return TextUtils.isEmpty(courseSecondType) ? "0" : courseSecondType;
        }

        public String getCourseType() {
            return TextUtils.isEmpty(courseType) ? "0" : courseType;
        }

        public String getCustomTheme() {
            return customTheme;
        }

        public String getDepositAmount() {
            // Deposit amount and minDepositPrice both default to "0", so comparing the two with
            // nothing set sees 0 against 0.
            return TextUtils.isEmpty(depositAmount) ? "0" : depositAmount;
        }

        public String getDetailCoverImg() {
            return detailCoverImg;
        }

        public String getFamilyScholarship() {
            // Scholarship figures (this one, maximumAmountOfScholarship and scholarshipAmount)
            // default to "0"; their valid-time fields do not.
            return TextUtils.isEmpty(familyScholarship) ? "0" : familyScholarship;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getIsDefinition() {
            return TextUtils.isEmpty(isDefinition) ? "0" : isDefinition;
        }

        public String getIsDepositFee() {
            return TextUtils.isEmpty(isDepositFee) ? "0" : isDepositFee;
        }

        public String getIsDiscount() {
            return TextUtils.isEmpty(isDiscount) ? "0" : isDiscount;
        }

        public String getIsHaveFamily() {
            return isHaveFamily;
        }

        public String getIsPointExchange() {
            return isPointExchange;
        }

        public String getIsTraining() {
            return TextUtils.isEmpty(isTraining) ? "0" : isTraining;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getMaximumAmountOfScholarship() {
            return TextUtils.isEmpty(maximumAmountOfScholarship) ? "0" : maximumAmountOfScholarship;
        }

        public String getMinDepositPrice() {
            return TextUtils.isEmpty(minDepositPrice) ? "0" : minDepositPrice;
        }

        public String getOrderAmount() {
            // Returns "0" when empty; for example after setOrderAmount(null) the getter gives "0",
            // not null.
            return TextUtils.isEmpty(orderAmount) ? "0" : orderAmount;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public String getOrderId() {
            // Order id defaults to "" rather than "0", so an absent id is an empty string that
            // callers can test with isEmpty.
            return TextUtils.isEmpty(orderId) ? "" : orderId;
        }

        public String getPayStatus() {
            return TextUtils.isEmpty(payStatus) ? "0" : payStatus;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getPayableAmount() {
            // Payable amount defaults to "0", while thirdAmount below has no default and can be
            // null.
            return TextUtils.isEmpty(payableAmount) ? "0" : payableAmount;
        }

        public String getPointAmount() {
            return pointAmount;
        }

        public String getScheduleNum() {
            // Schedule count defaults to "" not "0", so parsing it as a number without a check
            // throws NumberFormatException when it is missing.
            return TextUtils.isEmpty(scheduleNum) ? "" : scheduleNum;
        }

        public String getScholarshipAmount() {
            return TextUtils.isEmpty(scholarshipAmount) ? "0" : scholarshipAmount;
        }

        public String getScholarshipValidTime() {
            return scholarshipValidTime;
        }

        public String getShoppingNotice() {
            return shoppingNotice;
        }

        public String getThirdAmount() {
            // Raw value, possibly null; no substitution happens here.
            return thirdAmount;
        }

        /**
         * Each setter assigns its argument without checks, so null, "" or non-numeric text is
         * accepted, and only the defaulting getters hide the first two.
         */
        public void setAccountAmount(String accountAmount) {
            this.accountAmount = accountAmount;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAccountPoint(String accountPoint) {
            this.accountPoint = accountPoint;
        }

        public void setBalancePaymentAmount(String balancePaymentAmount) {
            this.balancePaymentAmount = balancePaymentAmount;
        }

        public void setBalancePaymentDays(String balancePaymentDays) {
            this.balancePaymentDays = balancePaymentDays;
        }

        public void setBalancePaymentEndTime(String balancePaymentEndTime) {
            this.balancePaymentEndTime = balancePaymentEndTime;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setClassArea(String classArea) {
            this.classArea = classArea;
        }

        public void setClassPointValidTime(String classPointValidTime) {
            this.classPointValidTime = classPointValidTime;
        }

        public void setConferenceFeeLowestCash(String conferenceFeeLowestCash) {
            this.conferenceFeeLowestCash = conferenceFeeLowestCash;
        }

        public void setCouponBizId(String couponBizId) {
            this.couponBizId = couponBizId;
        }

        public void setCouponTips(String couponTips) {
            this.couponTips = couponTips;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setCourseSecondType(String courseSecondType) {
            this.courseSecondType = courseSecondType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setCustomTheme(String customTheme) {
            this.customTheme = customTheme;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setDetailCoverImg(String detailCoverImg) {
            this.detailCoverImg = detailCoverImg;
        }

        public void setFamilyScholarship(String familyScholarship) {
            this.familyScholarship = familyScholarship;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setIsDefinition(String isDefinition) {
            this.isDefinition = isDefinition;
        }

        public void setIsDepositFee(String isDepositFee) {
            this.isDepositFee = isDepositFee;
        }

        public void setIsDiscount(String isDiscount) {
            this.isDiscount = isDiscount;
        }

        public void setIsHaveFamily(String isHaveFamily) {
            this.isHaveFamily = isHaveFamily;
        }

        public void setIsPointExchange(String isPointExchange) {
            this.isPointExchange = isPointExchange;
        }

        public void setIsTraining(String isTraining) {
            this.isTraining = isTraining;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setMaximumAmountOfScholarship(String maximumAmountOfScholarship) {
            this.maximumAmountOfScholarship = maximumAmountOfScholarship;
        }

        public void setMinDepositPrice(String minDepositPrice) {
            this.minDepositPrice = minDepositPrice;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setPointAmount(String pointAmount) {
            this.pointAmount = pointAmount;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public void setScholarshipAmount(String scholarshipAmount) {
            this.scholarshipAmount = scholarshipAmount;
        }

        public void setScholarshipValidTime(String scholarshipValidTime) {
            this.scholarshipValidTime = scholarshipValidTime;
        }

        public void setShoppingNotice(String shoppingNotice) {
            this.shoppingNotice = shoppingNotice;
        }

        public void setThirdAmount(String thirdAmount) {
            this.thirdAmount = thirdAmount;
        }
    }
}
