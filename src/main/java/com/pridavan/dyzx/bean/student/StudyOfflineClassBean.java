/*
 * Holds a response with a status code, a message and one DataBean describing a single offline
 * course schedule: ids, prices, deposit and balance-payment terms, sign-up counts, place, time and
 * many flag values. Every DataBean value is a String except isSupportPreOrder, which is an int.
 * Setters store whatever they are given. Many getters substitute a default on each read when the
 * stored String is null or empty, returning "0", "" or "-1" depending on the field, so callers of
 * those getters never see null. The remaining getters pass the raw field through and may return
 * null. RightsBean is a separate pair of an id and a name.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Envelope object with code and msg beside data. Nothing in this class links code to whether data
 * is present, and getData() returns null until setData has been called.
 */
public class StudyOfflineClassBean {

    /**
     * An int, so it reads 0 when never set rather than null.
     */
    private int code;
    private String msg;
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

    /**
     * Plain pair of a rights id and a rights name with no defaults; both getters return null until
     * set. DataBean keeps its own rightsId and rightsName fields rather than holding a RightsBean.
     */
    public static class RightsBean {
        private String rightsId;
        private String rightsName;

        public String getRightsId() {
            return rightsId;
        }

        public String getRightsName() {
            return rightsName;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }
    }

    /**
     * Serializable covers DataBean on its own, not the enclosing class. Every field is a String or
     * an int, so the whole object serializes without extra handling. No serialVersionUID is
     * declared, so Java computes one from the class shape; adding, removing or retyping a field
     * changes it, and previously serialized copies then fail to load.
     */
    public static class DataBean implements Serializable {

        /**
         * Raw stored values. The defaulting getters below never write their defaults back, so
         * these fields stay null when nothing was set. Further fields (isJoinDiscount,
         * isDepositRefund, isTraining, isDepositFee, isAlreadySigned, isAfterClassStartTime) are
         * declared among the methods further down; Java lets methods use them wherever they
         * appear.
         */
        private String totalStudentNums;
        private String appKey;
        private String appKeyRsa;
        private String courseAiId;
        private String courseAiType;
        private String courseAiUrlId;
        private String shareNum;
        private String courseId;
        private String courseScheduleId;
        private String courseTitle;
        private String detailCoverImg;
        private String rightsType;
        private String discountRate;
        private String scheduleStatus;
        private String isSettle;
        private String createTime;
        private String price;
        private String activityAddress;
        private String recommendCourseAiId;
        /**
         * The only non-String field. As an int it starts at 0 and can never be empty, which is why
         * its getter has no default check.
         */
        private int isSupportPreOrder;
        private String depositCourseScheduleName;
        private String personalPortrait;
        private String learnPrice;
        private String remainingSignedUserNum;
        private String signInTime;
        private String courseType;
        private String teacherNames;
        private String courseIntroduction;
        private String balancePaymentAmount;
        private String courseScheduleNums;
        private String classStartTime;
        private String courseName;
        private String listCoverImg;
        private String payStatus;
        private String rightsId;
        private String isCollect;
        private String firstTrainingPrice;
        private String couponBizId;
        private String scheduleNum;
        private String isVipCourse;
        private String courseDuration;
        private String latLntCoordinate;
        private String rightsName;
        private String conferenceFeeLowestCash;
        private String minAgeLimit;
        private String secondTrainingPrice;
        private String shareUrl;
        private String minDepositPrice;
        private String couponTips;
        private String isHavingVipMap;
        private String classStartDate;
        private String depositCourseScheduleId;
        private String propagateVideo;
        private String balancePaymentDays;
        private String cardName;
        private String headPortrait;
        private String secondTrainSwitch;
        private String balancePaymentEndTime;
        private String classAddress;
        private String maxAgeLimit;
        private String isOrderDiscount;
        private String firstTrainSwitch;
        private String isSetUserLabelGroup;
        private String isIndPreOrder;
        private String replyNum;
        private String sumCollectNum;

        /**
         * TextUtils.isEmpty is true for both null and a zero-length String, so null or "" give
         * "0". Any other text, even " ", is returned unchanged. The default is computed on every
         * call; the field itself stays as set.
         */
        public String getIsJoinDiscount() {
            if (TextUtils.isEmpty(isJoinDiscount)) {
                return "0";
            } else {
                return isJoinDiscount;
            }
        }

        /**
         * Stores the value as given. Passing null or "" does not store "0"; the getter supplies
         * that on read.
         */
        public void setIsJoinDiscount(String isJoinDiscount) {
            this.isJoinDiscount = isJoinDiscount;
        }

        /**
         * Same null-or-empty-to-"0" rule as getIsJoinDiscount. For example, after
         * setIsDepositRefund("") this returns "0", and after setIsDepositRefund("1") it returns
         * "1".
         */
        public String getIsDepositRefund() {
            if (TextUtils.isEmpty(isDepositRefund)) {
                return "0";
            } else {
                return isDepositRefund;
            }
        }

        public void setIsDepositRefund(String isDepositRefund) {
            this.isDepositRefund = isDepositRefund;
        }

        /**
         * A missing rightsType reads as "0". getRightsId and getRightsName below return null when
         * unset, so the type and its id and name behave differently when absent.
         */
        public String getRightsType() {
            if (TextUtils.isEmpty(rightsType)) {
                return "0";
            } else {
                return rightsType;
            }
        }

        /**
         * Declared after the methods that read them, which has no effect on access. Both start as
         * null until their setters run.
         */
        private String isJoinDiscount;
        private String isDepositRefund;


        /**
         * Unlike many getters here, returns the raw field, so null comes back when the value was
         * never set.
         */
        public String getScheduleStatus() {
            return scheduleStatus;
        }

        public void setScheduleStatus(String scheduleStatus) {
            this.scheduleStatus = scheduleStatus;
        }

        /**
         * Raw value, possibly null; contrast getLearnPrice, which falls back to "0".
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSignInTime() {
            return signInTime;
        }

        public void setSignInTime(String signInTime) {
            this.signInTime = signInTime;
        }

        /**
         * Reads the isTraining field declared a few lines below; null or empty gives "0".
         */
        public String getIsTraining() {
            if (TextUtils.isEmpty(isTraining)) {
                return "0";
            } else {
                return isTraining;
            }
        }

        public void setIsTraining(String isTraining) {
            this.isTraining = isTraining;
        }

        private String isTraining;

        /**
         * 学习价格
         *
         * @return
         */
        public String getLearnPrice() {
            // Falls back to "0", so a price that was never set reads as zero text rather than
            // null. A non-empty value such as "99.00" is returned exactly as stored, with no
            // formatting.
            if (TextUtils.isEmpty(learnPrice)) {
                return "0";
            } else {
                return learnPrice;
            }

        }

        public void setLearnPrice(String learnPrice) {
            this.learnPrice = learnPrice;
        }

        /**
         * Null or empty yields "0". StudyOfflineListBean.ClassBean has a getter of the same name
         * that yields "" instead, so the two beans report a missing count differently.
         */
        public String getRemainingSignedUserNum() {
            if (TextUtils.isEmpty(remainingSignedUserNum)) {
                return "0";
            } else {
                return remainingSignedUserNum;
            }
        }

        public void setRemainingSignedUserNum(String remainingSignedUserNum) {
            this.remainingSignedUserNum = remainingSignedUserNum;
        }

        /**
         * Returns the field unchanged, null included, with no default.
         */
        public String getIsSetUserLabelGroup() {
            return isSetUserLabelGroup;
        }

        public void setIsSetUserLabelGroup(String isSetUserLabelGroup) {
            this.isSetUserLabelGroup = isSetUserLabelGroup;
        }

        /**
         * Returns "" for both null and "". The only change from the raw field is therefore that
         * null becomes "", so callers can rely on a non-null result.
         */
        public String getScheduleNum() {
            if (TextUtils.isEmpty(scheduleNum)) {
                return "";
            } else {
                return scheduleNum;
            }
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        /**
         * A missing type reads as "0". The related getCourseAiUrlId and getCourseAiId fall back to
         * "" instead.
         */
        public String getCourseAiType() {
            if (TextUtils.isEmpty(courseAiType)) {
                return "0";
            } else {
                return courseAiType;
            }
        }

        public void setCourseAiType(String courseAiType) {
            this.courseAiType = courseAiType;
        }

        public String getCourseAiUrlId() {
            if (TextUtils.isEmpty(courseAiUrlId)) {
                return "";
            } else {
                return courseAiUrlId;
            }
        }

        public void setCourseAiUrlId(String courseAiUrlId) {
            this.courseAiUrlId = courseAiUrlId;
        }

        /**
         * 是否支持提前预约
         *
         * @return
         */

        public int getIsSupportPreOrder() {
            // Returns the int as stored; without a setter call it is 0, Java's default for int
            // fields.
            return isSupportPreOrder;
        }

        public void setIsSupportPreOrder(int isSupportPreOrder) {
            this.isSupportPreOrder = isSupportPreOrder;
        }

        /**
         * Reads the isDepositFee field declared just after its setter; null or empty gives "0".
         */
        public String getIsDepositFee() {
            if (TextUtils.isEmpty(isDepositFee)) {
                return "0";
            } else {
                return isDepositFee;
            }
        }

        public void setIsDepositFee(String isDepositFee) {
            this.isDepositFee = isDepositFee;
        }

        private String isDepositFee;

        /**
         * Null becomes "". The stored text is returned whole; nothing here splits or checks it.
         */
        public String getLatLntCoordinate() {
            if (TextUtils.isEmpty(latLntCoordinate)) {
                return "";
            } else {
                return latLntCoordinate;
            }
        }

        public void setLatLntCoordinate(String latLntCoordinate) {
            this.latLntCoordinate = latLntCoordinate;
        }

        /**
         * Never returns null: "" when unset. A caller testing whether this id is absent must
         * therefore check for empty text, not null.
         */
        public String getDepositCourseScheduleId() {
            if (TextUtils.isEmpty(depositCourseScheduleId)) {
                return "";
            } else {
                return depositCourseScheduleId;
            }
        }

        public void setDepositCourseScheduleId(String depositCourseScheduleId) {
            this.depositCourseScheduleId = depositCourseScheduleId;
        }

        public String getRecommendCourseAiId() {
            if (TextUtils.isEmpty(recommendCourseAiId)) {
                // Same null-to-"" rule as the other id getters here; a set value comes back
                // unchanged.
                return "";
            } else {
                return recommendCourseAiId;
            }
        }

        public void setRecommendCourseAiId(String recommendCourseAiId) {
            this.recommendCourseAiId = recommendCourseAiId;
        }

        public String getDepositCourseScheduleName() {
            if (TextUtils.isEmpty(depositCourseScheduleName)) {
                return "";
            } else {
                return depositCourseScheduleName;
            }
        }

        public void setDepositCourseScheduleName(String depositCourseScheduleName) {
            this.depositCourseScheduleName = depositCourseScheduleName;
        }

        /**
         * Raw, possibly null. There is no "0" default here, unlike getShareNum or getReplyNum.
         */
        public String getTotalStudentNums() {
            return totalStudentNums;
        }

        public void setTotalStudentNums(String totalStudentNums) {
            this.totalStudentNums = totalStudentNums;
        }

        /**
         * A missing value reads as "0". ClassBean.getIsAlreadySigned in the list bean has no
         * default and returns null for the same case.
         */
        public String getIsAlreadySigned() {
            if (TextUtils.isEmpty(isAlreadySigned)) {
                return "0";
            } else {
                return isAlreadySigned;
            }
        }

        public void setIsAlreadySigned(String isAlreadySigned) {
            this.isAlreadySigned = isAlreadySigned;
        }

        private String isAlreadySigned;

        /**
         * Null becomes "". getAppKeyRsa just below has no such fallback and may return null, so
         * the two keys behave differently when absent.
         */
        public String getAppKey() {
            if (TextUtils.isEmpty(appKey)) {
                return "";
            } else {
                return appKey;
            }
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getAppKeyRsa() {
            return appKeyRsa;
        }

        public void setAppKeyRsa(String appKeyRsa) {
            this.appKeyRsa = appKeyRsa;
        }

        /**
         * Returns "" when unset, while getCourseId further down returns the raw id and may give
         * null.
         */
        public String getCourseAiId() {
            if (TextUtils.isEmpty(courseAiId)) {
                return "";
            } else {
                return courseAiId;
            }
        }

        public void setCourseAiId(String courseAiId) {
            this.courseAiId = courseAiId;
        }

        /**
         * Count fallback: a stored null reads as "0", while a stored "12" reads as "12".
         */
        public String getShareNum() {
            if (TextUtils.isEmpty(shareNum)) {
                return "0";
            } else {
                return shareNum;
            }
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getDetailCoverImg() {
            return detailCoverImg;
        }

        public void setDetailCoverImg(String detailCoverImg) {
            this.detailCoverImg = detailCoverImg;
        }

        /**
         * This setter sits apart from its getter higher up. It stores the raw value, and
         * getRightsType turns null or empty into "0" on read.
         */
        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        /**
         * Null or empty reads as "0"; any other text is returned unchanged.
         */
        public String getIsSettle() {
            if (TextUtils.isEmpty(isSettle)) {
                return "0";
            } else {
                return isSettle;
            }
        }

        public void setIsSettle(String isSettle) {
            this.isSettle = isSettle;
        }

        /**
         * Timestamp text is returned as stored, with null turned into "". No parsing or format
         * check happens here.
         */
        public String getCreateTime() {
            if (TextUtils.isEmpty(createTime)) {
                return "";
            } else {
                return createTime;
            }
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getPersonalPortrait() {
            return personalPortrait;
        }

        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        /**
         * Defaults to "", not "0" as courseAiType does, so a missing courseType does not equal
         * "0".
         */
        public String getCourseType() {
            if (TextUtils.isEmpty(courseType)) {
                return "";
            } else {
                return courseType;
            }
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getTeacherNames() {
            return teacherNames;
        }

        public void setTeacherNames(String teacherNames) {
            this.teacherNames = teacherNames;
        }

        public String getCourseIntroduction() {
            return courseIntroduction;
        }

        public void setCourseIntroduction(String courseIntroduction) {
            this.courseIntroduction = courseIntroduction;
        }

        public String getBalancePaymentAmount() {
            return balancePaymentAmount;
        }

        public void setBalancePaymentAmount(String balancePaymentAmount) {
            this.balancePaymentAmount = balancePaymentAmount;
        }

        public String getCourseScheduleNums() {
            return courseScheduleNums;
        }

        public void setCourseScheduleNums(String courseScheduleNums) {
            this.courseScheduleNums = courseScheduleNums;
        }

        public String getClassStartTime() {
            return classStartTime;
        }

        public void setClassStartTime(String classStartTime) {
            this.classStartTime = classStartTime;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        /**
         * Null becomes "", so a missing pay status can only be told apart from a real one by
         * checking for empty text.
         */
        public String getPayStatus() {
            if (TextUtils.isEmpty(payStatus)) {
                return "";
            } else {
                return payStatus;
            }
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getRightsId() {
            return rightsId;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        /**
         * Null or empty reads as "0". setIsCollect stores new values without touching
         * sumCollectNum, so the two must be updated separately.
         */
        public String getIsCollect() {
            if (TextUtils.isEmpty(isCollect)) {
                return "0";
            } else {
                return isCollect;
            }
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getFirstTrainingPrice() {
            return firstTrainingPrice;
        }

        public void setFirstTrainingPrice(String firstTrainingPrice) {
            this.firstTrainingPrice = firstTrainingPrice;
        }

        public String getCouponBizId() {
            return couponBizId;
        }

        public void setCouponBizId(String couponBizId) {
            this.couponBizId = couponBizId;
        }


        /**
         * Defaults to "0". ItemBean.getIsVipCourse in the list bean returns the raw field and may
         * give null for the same missing value.
         */
        public String getIsVipCourse() {
            if (TextUtils.isEmpty(isVipCourse)) {
                return "0";
            } else {
                return isVipCourse;
            }
        }

        public void setIsVipCourse(String isVipCourse) {
            this.isVipCourse = isVipCourse;
        }

        public String getCourseDuration() {
            return courseDuration;
        }

        public void setCourseDuration(String courseDuration) {
            this.courseDuration = courseDuration;
        }


        public String getRightsName() {
            return rightsName;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public String getConferenceFeeLowestCash() {
            return conferenceFeeLowestCash;
        }

        public void setConferenceFeeLowestCash(String conferenceFeeLowestCash) {
            this.conferenceFeeLowestCash = conferenceFeeLowestCash;
        }

        public String getMinAgeLimit() {
            return minAgeLimit;
        }

        public void setMinAgeLimit(String minAgeLimit) {
            this.minAgeLimit = minAgeLimit;
        }

        public String getSecondTrainingPrice() {
            return secondTrainingPrice;
        }

        public void setSecondTrainingPrice(String secondTrainingPrice) {
            this.secondTrainingPrice = secondTrainingPrice;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getMinDepositPrice() {
            return minDepositPrice;
        }

        public void setMinDepositPrice(String minDepositPrice) {
            this.minDepositPrice = minDepositPrice;
        }

        public String getCouponTips() {
            return couponTips;
        }

        public void setCouponTips(String couponTips) {
            this.couponTips = couponTips;
        }

        /**
         * Null or empty reads as "0".
         */
        public String getIsHavingVipMap() {
            if (TextUtils.isEmpty(isHavingVipMap)) {
                return "0";
            } else {
                return isHavingVipMap;
            }
        }

        public void setIsHavingVipMap(String isHavingVipMap) {
            this.isHavingVipMap = isHavingVipMap;
        }

        public String getClassStartDate() {
            return classStartDate;
        }

        public void setClassStartDate(String classStartDate) {
            this.classStartDate = classStartDate;
        }

        public String getPropagateVideo() {
            return propagateVideo;
        }

        public void setPropagateVideo(String propagateVideo) {
            this.propagateVideo = propagateVideo;
        }

        public String getBalancePaymentDays() {
            return balancePaymentDays;
        }

        public void setBalancePaymentDays(String balancePaymentDays) {
            this.balancePaymentDays = balancePaymentDays;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        /**
         * Falls back to "-1", not "0", so an absent switch stays distinguishable from an explicit
         * "0". getFirstTrainSwitch uses the same "-1" default.
         */
        public String getSecondTrainSwitch() {
            if (TextUtils.isEmpty(secondTrainSwitch)) {
                return "-1";
            } else {
                return secondTrainSwitch;
            }
        }

        public void setSecondTrainSwitch(String secondTrainSwitch) {
            this.secondTrainSwitch = secondTrainSwitch;
        }

        /**
         * Null becomes "". By contrast, getBalancePaymentAmount and getBalancePaymentDays return
         * null when unset.
         */
        public String getBalancePaymentEndTime() {
            if (TextUtils.isEmpty(balancePaymentEndTime)) {
                return "";
            } else {
                return balancePaymentEndTime;
            }
        }

        public void setBalancePaymentEndTime(String balancePaymentEndTime) {
            this.balancePaymentEndTime = balancePaymentEndTime;
        }

        public String getClassAddress() {
            return classAddress;
        }

        public void setClassAddress(String classAddress) {
            this.classAddress = classAddress;
        }

        public String getMaxAgeLimit() {
            return maxAgeLimit;
        }

        public void setMaxAgeLimit(String maxAgeLimit) {
            this.maxAgeLimit = maxAgeLimit;
        }

        /**
         * Null or empty reads as "0".
         */
        public String getIsOrderDiscount() {
            if (TextUtils.isEmpty(isOrderDiscount)) {
                return "0";
            } else {
                return isOrderDiscount;
            }
        }

        public void setIsOrderDiscount(String isOrderDiscount) {
            this.isOrderDiscount = isOrderDiscount;
        }

        public String getFirstTrainSwitch() {
            if (TextUtils.isEmpty(firstTrainSwitch)) {
                return "-1";
            } else {
                return firstTrainSwitch;
            }
        }

        public void setFirstTrainSwitch(String firstTrainSwitch) {
            this.firstTrainSwitch = firstTrainSwitch;
        }

        /**
         * Defaults to "" rather than "0". It is also a String while getIsSupportPreOrder is an
         * int, so the two pre-order values are read with different types and defaults.
         */
        public String getIsIndPreOrder() {
            if (TextUtils.isEmpty(isIndPreOrder)) {
                return "";
            } else {
                return isIndPreOrder;
            }
        }

        public void setIsIndPreOrder(String isIndPreOrder) {
            this.isIndPreOrder = isIndPreOrder;
        }

        /**
         * Counts like this one default to "0". A non-numeric stored value is still returned as is,
         * since nothing here checks the text.
         */
        public String getReplyNum() {
            if (TextUtils.isEmpty(replyNum)) {
                return "0";
            } else {
                return replyNum;
            }
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }

        /**
         * Null or empty reads as "0"; this count is stored independently of isCollect.
         */
        public String getSumCollectNum() {
            if (TextUtils.isEmpty(sumCollectNum)) {
                return "0";
            } else {
                return sumCollectNum;
            }
        }

        public void setSumCollectNum(String sumCollectNum) {
            this.sumCollectNum = sumCollectNum;
        }

        /**
         * Reads the field declared at the end of the class; null or empty gives "0".
         */
        public String getIsAfterClassStartTime() {
            if (TextUtils.isEmpty(isAfterClassStartTime)) {
                return "0";
            }else {
                return isAfterClassStartTime;
            }
        }

        public void setIsAfterClassStartTime(String isAfterClassStartTime) {
            this.isAfterClassStartTime = isAfterClassStartTime;
        }

        /**
         * 时间是否在课程开始时间之后
         */
        private String isAfterClassStartTime;
    }
}
