/*
 * Holds one page of an offline study list. StudyOfflineListNewBean wraps a DataBean, which carries
 * a total, a list of ItemBean rows and an ExtraDataBean. Every ItemBean field is a String. Many
 * getters return a default such as "0", "", "-1" or "1" when the stored value is null or empty.
 * Setters store values unchanged, so defaults apply only on read. Each class in the chain
 * implements Serializable, so the whole graph can be written with Java serialization as long as
 * every field type stays serializable.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Its only own state is data, which stays null until setData is called, so callers of getData must
 * handle null.
 */
public class StudyOfflineListNewBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every getter here returns its field as stored, nulls included. Adding a field of a
     * non-serializable type would make Java serialization of the whole bean throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * total is a String and is not derived from rows: nothing here checks it against
         * rows.size().
         */
        private String total;
        /**
         * getRows returns this same list reference, so a caller that changes the returned list
         * changes the bean's content too.
         */
        private List<ItemBean> rows;
        /**
         * Can be null. Only getExistData inside it supplies a default, so callers must check
         * extraData itself for null first.
         */
        private ExtraDataBean extraData;

        public ExtraDataBean getExtraData() {
            return extraData;
        }

        public void setExtraData(ExtraDataBean extraData) {
            this.extraData = extraData;
        }

        /**
         * Has no explicit serialVersionUID, so Java computes one from the class shape, and
         * changing its fields breaks reading older serialized copies.
         */
        public static class ExtraDataBean implements Serializable {
            private String existData;

            /**
             * The no-argument constructor does nothing, so existData stays null and getExistData
             * reads "1" on a fresh instance.
             */
            public ExtraDataBean() {
            }

            /**
             * TextUtils.isEmpty is true only for null or a zero-length string. So null and "" read
             * as "1", while "0", "2" or even " " come back as stored.
             */
            public String getExistData() {
                return TextUtils.isEmpty(existData) ? "1" : existData;
            }

            /**
             * Stores the raw value. Passing null or "" here still makes the getter report "1".
             */
            public void setExistData(String existData) {
                this.existData = existData;
            }
        }


        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * May return null when no rows were set. Iterating the result needs a null check.
         */
        public List<ItemBean> getRows() {
            return rows;
        }

        public void setRows(List<ItemBean> rows) {
            this.rows = rows;
        }

        /**
         * One list row. Counts, prices, flags and ids are all Strings, so any arithmetic or
         * comparison needs parsing by the caller. As strings, "10" sorts before "9".
         */
        public static class ItemBean implements Serializable {

            private String classArea;
            private String classStartDate;
            private String indexNo;
            private String classStartWeek;
            private String firstTrainingApplePrice;
            private String replyNum;
            private String scheduleNum;
            private String labelName;
            //剩余名额
            private String remainingSignedUserNum;
            private String courseId;
            private String expectUserNum;
            private String cornerMark;

            /**
             * This getter appears before its field, which is declared further down, and Java
             * allows that. Null or empty reads as "-1" rather than "0", so a caller can tell an
             * absent status from a stored "0".
             */
            public String getConferenceApplyStatus() {
                return TextUtils.isEmpty(conferenceApplyStatus) ? "-1" : conferenceApplyStatus;
            }

            public void setConferenceApplyStatus(String conferenceApplyStatus) {
                this.conferenceApplyStatus = conferenceApplyStatus;
            }

            /**
             * Null or empty reads as "", so the result can be used with equals or concatenation
             * without a null check.
             */
            public String getScheduleNum() {
                return TextUtils.isEmpty(scheduleNum) ? "" : scheduleNum;
            }
            /**
             * courseName is read through getCourseName, which turns null or empty into "".
             */
            private String courseName;
            private String alreadySignedUserNum;
            private String latLntCoordinate;
            private String isCourseAiConfig;
            private String settleClassStatus;
            /**
             * The cover-image and portrait fields (listCoverImg, detailCoverImg, headPortrait,
             * personalPortrait) have plain getters that may return null.
             */
            private String listCoverImg;
            private String courseIndexNo;
            private String classStartTime;
            private String createTime;
            /**
             * first_training_price and firstTrainingApplePrice are separate fields with separate
             * accessors. Neither getter supplies a default, so both may return null.
             */
            private String first_training_price;
            private String detailCoverImg;
            private String headPortrait;
            private String scheduleId;
            private String isAlreadySigned;
            /**
             * Backs getConferenceApplyStatus above, which reports "-1" while this is null or
             * empty.
             */
            private String conferenceApplyStatus;
            private String isVip;
            private String personalPortrait;
            private String scheduleStatus;
            //课程介绍
            private String courseBriefIntroduction;
            //总上课人数
            private String totalStudentNums;
            /**
             * studentNums, totalStudentNums and totalSourseScheduleNums have plain getters with no
             * "0" default, unlike alreadySignedUserNum and expectUserNum.
             */
            private String studentNums;
            private String isFree;
            //上课地址
            private String classAddress;
            //上课类型
            private String scheduleType;
            private String shareNum;
            private String shareUrl;
            private String chapterCounts;
            /**
             * surplus reads as "0" when null or empty, but unlike remainingSignedUserNum it is not
             * clamped when negative.
             */
            private String surplus;
            private String teacherNames;
            private String totalSourseScheduleNums;

            /**
             * Returns the raw price, null included. Parsing it with Double.parseDouble would need
             * a null guard first.
             */
            public String getFirstTrainingApplePrice() {
                return firstTrainingApplePrice;
            }

            public String getTotalStudentNums() {
                return totalStudentNums;
            }

            public String getStudentNums() {
                return studentNums;
            }

            /**
             * Null or empty reads as "", so text views can be given the result directly.
             */
            public String getCourseBriefIntroduction() {
                return TextUtils.isEmpty(courseBriefIntroduction) ? "" : courseBriefIntroduction;
            }

            public String getIsFree() {
                return isFree;
            }

            /**
             * classAddress and scheduleType are returned as stored and may be null.
             */
            public String getClassAddress() {
                return classAddress;
            }

            public String getScheduleType() {
                return scheduleType;
            }

            /**
             * Null or empty reads as "0" so the share count can be shown without extra checks. The
             * value is not parsed, so a non-numeric string passes through.
             */
            public String getShareNum() {
                return TextUtils.isEmpty(shareNum) ? "0" : shareNum;
            }

            /**
             * Null or empty reads as "". A caller that opens the URL should still check for "".
             */
            public String getShareUrl() {
                return TextUtils.isEmpty(shareUrl) ? "" : shareUrl;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public void setFirstTrainingApplePrice(String firstTrainingApplePrice) {
                this.firstTrainingApplePrice = firstTrainingApplePrice;
            }

            public void setTotalStudentNums(String totalStudentNums) {
                this.totalStudentNums = totalStudentNums;
            }

            public void setStudentNums(String studentNums) {
                this.studentNums = studentNums;
            }

            public void setCourseBriefIntroduction(String courseBriefIntroduction) {
                this.courseBriefIntroduction = courseBriefIntroduction;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public void setClassAddress(String classAddress) {
                this.classAddress = classAddress;
            }

            public void setScheduleType(String scheduleType) {
                this.scheduleType = scheduleType;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            /**
             * Null or empty reads as "0". The setter keeps the raw value, so after
             * setScheduleStatus("") this still returns "0".
             */
            public String getScheduleStatus() {
                return TextUtils.isEmpty(scheduleStatus) ? "0" : scheduleStatus;
            }

            /**
             * isAlreadySigned has no default, so it returns null when unset, unlike isVip and
             * isCourseAiConfig.
             */
            public String getIsAlreadySigned() {
                return isAlreadySigned;
            }

            public void setIsAlreadySigned(String isAlreadySigned) {
                this.isAlreadySigned = isAlreadySigned;
            }

            public void setScheduleStatus(String scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            /**
             * Null or empty reads as "0".
             */
            public String getReplyNum() {
                return TextUtils.isEmpty(replyNum) ? "0" : replyNum;
            }

            /**
             * scheduleId and courseId read as "" when missing, so they can be passed on as string
             * keys without a null check.
             */
            public String getScheduleId() {
                return TextUtils.isEmpty(scheduleId) ? "" : scheduleId;
            }

            public String getCourseName() {
                return TextUtils.isEmpty(courseName) ? "" : courseName;
            }


            /**
             * These status, date and time getters return the stored strings unchanged, null
             * included. No format is checked.
             */
            public String getSettleClassStatus() {
                return settleClassStatus;
            }

            public String getClassStartDate() {
                return classStartDate;
            }

            public String getIndexNo() {
                return indexNo;
            }

            public String getClassStartWeek() {
                return classStartWeek;
            }

            public String getClassArea() {
                return classArea;
            }

            public String getClassStartTime() {
                return classStartTime;
            }

            public String getLabelName() {
                return labelName;
            }

            /**
             * Null or empty cornerMark reads as "0".
             */
            public String getCornerMark() {
                return TextUtils.isEmpty(cornerMark) ? "0" : cornerMark;
            }

            public String getCourseId() {
                return TextUtils.isEmpty(courseId) ? "" : courseId;
            }


            /**
             * expectUserNum and alreadySignedUserNum both read "0" when missing. For example, a
             * stored null and "7" give "0" and "7".
             */
            public String getExpectUserNum() {
                return TextUtils.isEmpty(expectUserNum) ? "0" : expectUserNum;
            }

            public String getAlreadySignedUserNum() {
                return TextUtils.isEmpty(alreadySignedUserNum) ? "0" : alreadySignedUserNum;
            }

            /**
             * Null or empty reads as "0", so comparing with equals("1") is null-safe.
             */
            public String getIsCourseAiConfig() {
                return TextUtils.isEmpty(isCourseAiConfig) ? "0" : isCourseAiConfig;
            }


            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getTotalSourseScheduleNums() {
                return totalSourseScheduleNums;
            }

            /**
             * Returned exactly as stored. Nothing here splits it or checks it as a coordinate
             * pair.
             */
            public String getLatLntCoordinate() {
                return latLntCoordinate;
            }

            public String getDetailCoverImg() {
                return detailCoverImg;
            }

            public String getCourseIndexNo() {
                return courseIndexNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFirst_training_price() {
                return first_training_price;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            // negative counts are shown as "0"; unparsable values are returned unchanged
            public String getRemainingSignedUserNum() {
                // Null and "" are answered before parsing, so Integer.parseInt never receives
                // null.
                if (TextUtils.isEmpty(remainingSignedUserNum)) {
                    return "0";
                }
                try {
                    // For example, "5" returns "5", "0" returns "0" and "-3" returns "0". "+5"
                    // parses, so the original "+5" is returned. "abc", " 5" and "3000000000"
                    // (beyond int range) throw NumberFormatException.
                    int remaining = Integer.parseInt(remainingSignedUserNum);
                    if (remaining < 0) {
                        return "0";
                    } else {
                        return remainingSignedUserNum;
                    }
                } catch (Exception e) {
                    // Any parse failure returns the raw string, so non-numeric text can reach the
                    // screen.
                    return remainingSignedUserNum;
                }
            }

            public String getPersonalPortrait() {
                return personalPortrait;
            }

            public void setPersonalPortrait(String personalPortrait) {
                this.personalPortrait = personalPortrait;
            }

            public String getChapterCounts() {
                return chapterCounts;
            }

            public void setChapterCounts(String chapterCounts) {
                this.chapterCounts = chapterCounts;
            }

            /**
             * Null or empty reads as "0". Negative values pass through unchanged.
             */
            public String getSurplus() {
                return TextUtils.isEmpty(surplus) ? "0" : surplus;
            }

            public void setSurplus(String surplus) {
                this.surplus = surplus;
            }

            public String getTeacherNames() {
                return teacherNames;
            }

            public void setTeacherNames(String teacherNames) {
                this.teacherNames = teacherNames;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setClassStartTime(String classStartTime) {
                this.classStartTime = classStartTime;
            }

            public void setReplyNum(String replyNum) {
                this.replyNum = replyNum;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setClassStartWeek(String classStartWeek) {
                this.classStartWeek = classStartWeek;
            }

            public void setIndexNo(String indexNo) {
                this.indexNo = indexNo;
            }

            public void setClassArea(String classArea) {
                this.classArea = classArea;
            }

            public void setClassStartDate(String classStartDate) {
                this.classStartDate = classStartDate;
            }

            public void setSettleClassStatus(String settleClassStatus) {
                this.settleClassStatus = settleClassStatus;
            }

            public void setTotalSourseScheduleNums(String totalSourseScheduleNums) {
                this.totalSourseScheduleNums = totalSourseScheduleNums;
            }

            /**
             * Stores the raw value, negatives included. The clamp to "0" happens only in the
             * getter.
             */
            public void setRemainingSignedUserNum(String remainingSignedUserNum) {
                this.remainingSignedUserNum = remainingSignedUserNum;
            }

            public void setExpectUserNum(String expectUserNum) {
                this.expectUserNum = expectUserNum;
            }

            public void setAlreadySignedUserNum(String alreadySignedUserNum) {
                this.alreadySignedUserNum = alreadySignedUserNum;
            }

            public void setLatLntCoordinate(String latLntCoordinate) {
                this.latLntCoordinate = latLntCoordinate;
            }

            public void setIsCourseAiConfig(String isCourseAiConfig) {
                this.isCourseAiConfig = isCourseAiConfig;
            }

            /**
             * Null or empty reads as "0", so callers can compare against "1" directly.
             */
            public String getIsVip() {
                return TextUtils.isEmpty(isVip) ? "0" : isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setCourseIndexNo(String courseIndexNo) {
                this.courseIndexNo = courseIndexNo;
            }

            public void setFirst_training_price(String first_training_price) {
                this.first_training_price = first_training_price;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setCornerMark(String cornerMark) {
                this.cornerMark = cornerMark;
            }

            public void setDetailCoverImg(String detailCoverImg) {
                this.detailCoverImg = detailCoverImg;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }
        }


    }
}
