/*
 * Holds a student's list of purchased courses as plain data: MineCourseListBean wraps a
 * DataListBean, which carries a total count and a list of RowsBean entries, one per course.
 * Nothing here fetches or computes values; they go in through setters and come out through
 * getters. Many RowsBean getters replace a null or empty field with a fixed default at read time
 * ("", "0", "-1" or "1"), while others return the raw field and can yield null. No getter rewrites
 * its field, so the default applies on every read. All three classes implement Serializable, so
 * the whole nested object can go through Java serialization.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 学员端-已购课程
 */
public class MineCourseListBean extends BaseBean implements Serializable {

    /**
     * Stays null until setData is called, and getData returns it unchanged, so callers must handle
     * a null payload.
     */
    private DataListBean data;
    /**
     * Flag kept beside data, false by default and changed only through setPlacehData; nothing in
     * this class reads it to alter data or the getters.
     */
    private boolean isPlacehData = false;

    public DataListBean getData() {
        return data;
    }

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setData(DataListBean dataBean) {
        data = dataBean;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    /**
     * total and rows are stored separately and nothing ties them together, so total need not equal
     * rows.size().
     */
    public static class DataListBean implements Serializable {

        /**
         * Boxed Integer starting at 0, so a fresh instance reports 0; setTotal(null) stores null,
         * and unboxing getTotal() into an int would then throw a NullPointerException.
         */
        private Integer total = 0;
        /**
         * No default: getRows returns null until setRows is called, and setRows stores the
         * caller's list reference itself.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public Integer getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rowsBean) {
            rows = rowsBean;
        }

        public void setTotal(Integer totalBean) {
            total = totalBean;
        }

        /**
         * One purchased course entry; TextUtils.isEmpty treats both null and a zero-length string
         * as empty, so the guarded getters below return their default in either case, while the
         * plain ones return the field as stored, null included.
         */
        public static class RowsBean implements Serializable {

            private String id;
            private String courseId;
            private String courseName;
            private String courseType;
            private String listCoverImg;
            private String customTheme;
            private String flag;
            private String bizType;
            private String rightIds;
            private String scheduleNum;
            /** 赠课余额支付结束时间 */
            private String balancePaymentEndTime;
            /** 上课地点 */
            private String classAddress;
            /** 竞赛课参赛申请状态 */
            private String conferenceApplyStatus;
            /** 学习方式 , '课程类型：0-直播课，1-录播课',*/
            private String learnStatus;
            /** 课程二级分类id*/
            private String courseSecondType;
            /** 购课途径类型 0 = 普通购课 1=正额赠课 2=抵额赠课 3=后台赠课 */
            private String cardSource;
            /** 课程详情海报地址 */
            private String detailCoverImg;
            /** 上课地区 */
            private String classArea;
            /** 录播课学习状态 0=上课中 1=已结课 */
            private String scheduleStatus;
            /** 付费状态 0=待付款 1=已付款 */
            private String payStatus;
            /** 是否是可定义课程 0=否 1=是 */
            private String isDefinition;
            /** 学员名称 */
            private String studentName;
            /** 学习周期 */
            private String scheduleFlag;
            /** 签约时间 */
            private String signTime;
            /** 报名剩余天数 */
            private String surplusNumber;
            /** 退课时间 */
            private String dropCourseTime;
            /** s为线下课程本制课程,class为本制课程 */
            private String showFlag;
            /** 购课时间 */
            private String gainDate;
            /** 是否有结业证书 ,0为无 1为有*/
            private String isHaveCert;
            /** 结业证编号 */
            private String certId;
            /** 结业证备注 */
            private String certRemark;
            /** 结业证url */
            private String certUrl;
            /** 课程分类 */
            private String isTraining;
            /** 线下课的话必须签到排课 0=否 1=是' */
            private String signInOnSite;
            /** 活动主题' */
            private String activitySubject;
            /**
             * Read back unchanged by getScheduleId, so it may be null, unlike the guarded id
             * field.
             */
            private String scheduleId;
            /**
             * Read through getIsDepositFee, which turns a null or empty value into "0".
             */
            private String isDepositFee;

            public String getActivitySubject() {
                // Example: activitySubject null or "" yields "", and a non-empty value such as "A"
                // is returned as is; the other text getters with a "" default follow the same
                // pattern.
                if (TextUtils.isEmpty(activitySubject)) {
                    return "";
                }
                return activitySubject;
            }

            public String getBalancePaymentEndTime() {
                if (TextUtils.isEmpty(balancePaymentEndTime)) {
                    return "";
                }
                return balancePaymentEndTime;
            }

            public String getBizType() {
                // A missing bizType reads as "0" rather than "", so code parsing it as a number
                // gets a value: Integer.parseInt("") throws NumberFormatException, while
                // parseInt("0") gives 0.
                if (TextUtils.isEmpty(bizType)) {
                    return "0";
                }
                return bizType;
            }

            public String getCardSource() {
                // A null or empty cardSource reads as "0", which the field comment lists as an
                // ordinary purchase, so a missing source is handled the same as a normal order.
                if (TextUtils.isEmpty(cardSource)) {
                    return "0";
                }
                return cardSource;
            }

            public String getCertId() {
                if (TextUtils.isEmpty(certId)) {
                    return "";
                }
                return certId;
            }

            public String getCertRemark() {
                if (TextUtils.isEmpty(certRemark)) {
                    return "";
                }
                return certRemark;
            }

            public String getCertUrl() {
                if (TextUtils.isEmpty(certUrl)) {
                    return "";
                }
                return certUrl;
            }

            public String getClassAddress() {
                if (TextUtils.isEmpty(classAddress)) {
                    return "";
                }
                return classAddress;
            }

            public String getClassArea() {
                if (TextUtils.isEmpty(classArea)) {
                    return "";
                }
                return classArea;
            }

            public String getConferenceApplyStatus() {
                // Default is "-1", not "0", so an absent apply status can be told apart from a
                // stored "0".
                if (TextUtils.isEmpty(conferenceApplyStatus)) {
                    return "-1";
                }
                return conferenceApplyStatus;
            }

            public String getCourseId() {
                // Unlike getId, this returns the stored value directly, so it is null whenever
                // courseId was never set.
                return courseId;
            }

            public String getCourseName() {
                if (TextUtils.isEmpty(courseName)) {
                    return "";
                }
                return courseName;
            }

            public String getCourseSecondType() {
                if (TextUtils.isEmpty(courseSecondType)) {
                    return "";
                }
                return courseSecondType;
            }

            public String getCourseType() {
                if (TextUtils.isEmpty(courseType)) {
                    return "";
                }
                return courseType;
            }

            public String getCustomTheme() {
                if (TextUtils.isEmpty(customTheme)) {
                    return "";
                }
                return customTheme;
            }

            public String getDetailCoverImg() {
                // Returned as stored, null or "" included; the same holds for the other unguarded
                // getters such as getDropCourseTime, getFlag and getGainDate.
                return detailCoverImg;
            }

            public String getDropCourseTime() {
                return dropCourseTime;
            }

            public String getFlag() {
                return flag;
            }

            public String getGainDate() {
                return gainDate;
            }

            public String getId() {
                if (TextUtils.isEmpty(id)) {
                    return "";
                }
                return id;
            }

            public String getIsDefinition() {
                if (TextUtils.isEmpty(isDefinition)) {
                    return "0";
                }
                return isDefinition;
            }

            public String getIsDepositFee() {
                if (TextUtils.isEmpty(isDepositFee)) {
                    return "0";
                }
                return isDepositFee;
            }

            public String getIsHaveCert() {
                // A missing isHaveCert reads as "0", the no-certificate code in the field comment,
                // so a row without the field is handled as having no certificate.
                if (TextUtils.isEmpty(isHaveCert)) {
                    return "0";
                }
                return isHaveCert;
            }

            public String getIsTraining() {
                if (TextUtils.isEmpty(isTraining)) {
                    return "0";
                }
                return isTraining;
            }

            public String getLearnStatus() {
                // A missing learnStatus becomes "0", which the field comment maps to a live
                // course, so a row lacking it is treated as live rather than recorded.
                if (TextUtils.isEmpty(learnStatus)) {
                    return "0";
                }
                return learnStatus;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getPayStatus() {
                // A null or empty payStatus reads as "0", the unpaid code in the field comment, so
                // a row without the field looks like one awaiting payment.
                if (TextUtils.isEmpty(payStatus)) {
                    return "0";
                }
                return payStatus;
            }

            public String getRightIds() {
                if (TextUtils.isEmpty(rightIds)) {
                    return "";
                }
                return rightIds;
            }

            public String getScheduleFlag() {
                return scheduleFlag;
            }

            public String getScheduleId() {
                return scheduleId;
            }

            public String getScheduleNum() {
                if (TextUtils.isEmpty(scheduleNum)) {
                    return "";
                }
                return scheduleNum;
            }

            public String getScheduleStatus() {
                // Default here is "" rather than "0", so a missing status matches neither
                // documented code 0 nor 1.
                if (TextUtils.isEmpty(scheduleStatus)) {
                    return "";
                }
                return scheduleStatus;
            }

            public String getShowFlag() {
                // Defaults to "1"; the field comment documents "s" and "class", so an absent
                // showFlag compares unequal to both.
                if (TextUtils.isEmpty(showFlag)) {
                    return "1";
                }
                return showFlag;
            }

            public String getSignInOnSite() {
                // Returned as stored; calling a method on the result throws NullPointerException
                // when the field was never set.
                return signInOnSite;
            }

            public String getSignTime() {
                if (TextUtils.isEmpty(signTime)) {
                    return "";
                }
                return signTime;
            }

            public String getStudentName() {
                if (TextUtils.isEmpty(studentName)) {
                    return "";
                }
                return studentName;
            }

            public String getSurplusNumber() {
                return surplusNumber;
            }

            public void setActivitySubject(String activitySubject) {
                // Setters store the argument as given, with no trimming or defaulting; after
                // setting "", a guarded getter still returns its default.
                this.activitySubject = activitySubject;
            }

            public void setBalancePaymentEndTime(String balancePaymentEndTime) {
                this.balancePaymentEndTime = balancePaymentEndTime;
            }

            public void setBizType(String bizType) {
                this.bizType = bizType;
            }

            public void setCardSource(String cardSource) {
                this.cardSource = cardSource;
            }

            public void setCertId(String certId) {
                this.certId = certId;
            }

            public void setCertRemark(String certRemark) {
                this.certRemark = certRemark;
            }

            public void setCertUrl(String certUrl) {
                this.certUrl = certUrl;
            }

            public void setClassAddress(String classAddress) {
                this.classAddress = classAddress;
            }

            public void setClassArea(String classArea) {
                this.classArea = classArea;
            }

            public void setConferenceApplyStatus(String conferenceApplyStatus) {
                this.conferenceApplyStatus = conferenceApplyStatus;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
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

            public void setDetailCoverImg(String detailCoverImg) {
                this.detailCoverImg = detailCoverImg;
            }

            public void setDropCourseTime(String dropCourseTime) {
                this.dropCourseTime = dropCourseTime;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setGainDate(String gainDate) {
                this.gainDate = gainDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDefinition(String isDefinition) {
                this.isDefinition = isDefinition;
            }

            public void setIsDepositFee(String isDepositFee) {
                this.isDepositFee = isDepositFee;
            }

            public void setIsHaveCert(String isHaveCert) {
                this.isHaveCert = isHaveCert;
            }

            public void setIsTraining(String isTraining) {
                this.isTraining = isTraining;
            }

            public void setLearnStatus(String learnStatus) {
                this.learnStatus = learnStatus;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public void setRightIds(String rightIds) {
                this.rightIds = rightIds;
            }

            public void setScheduleFlag(String scheduleFlag) {
                this.scheduleFlag = scheduleFlag;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public void setScheduleStatus(String scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            public void setShowFlag(String showFlag) {
                this.showFlag = showFlag;
            }

            public void setSignInOnSite(String signInOnSite) {
                this.signInOnSite = signInOnSite;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setSurplusNumber(String surplusNumber) {
                this.surplusNumber = surplusNumber;
            }
        }
    }
}
