/*
 * Holds one audio chapter response as a tree of Serializable beans: AudioChapterInfoBean wraps a
 * DataBean with course-level counts, prices, flags and progress, which holds one
 * BizCourseScheduleChapterBean, which holds one BaseTeacherBean. Every value except the nested
 * beans is a String, so numbers and flags pass through unparsed and callers convert them. Some
 * getters replace a null or empty field at read time, mostly with "0" and for the teacher name
 * with an empty string. Setters store whatever they are given, so those defaults never reach the
 * fields themselves. No serialVersionUID is declared, so Java serialization computes one from the
 * class shape; adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Top-level bean that adds a single data payload to whatever BaseBean carries. Java serialization
 * of the tree works only while every field type is Serializable, which the nested beans meet by
 * implementing the interface themselves.
 */
public class AudioChapterInfoBean extends BaseBean implements Serializable {

    /**
     * Root of the nested payload; stays null until setData is called, so callers must check it
     * before reaching any chapter or teacher field.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned object
     * show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference; null is accepted and makes getData return null again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Course-level view of one chapter: counts, prices, purchase and settle flags, learning
     * progress and rights, plus the chapter detail in bizCourseScheduleChapter. It is static, so
     * it can be created on its own without an AudioChapterInfoBean instance.
     */
    public static class DataBean implements Serializable {

        /**
         * The only nested object in DataBean; its getter has no fallback, so it may be null.
         */
        private BizCourseScheduleChapterBean bizCourseScheduleChapter;

        /**
         * Kept as text; getChapterCounts hands it back raw, null included, unlike
         * freeChapterCounts and alreadyExpChapterCounts, whose getters fall back to "0".
         */
        private String chapterCounts; //教程总数
        private String courseDescribe;
        private String chapterIndex;
        private String courseIsBuy; //vip课程是否付费
        private String courseShareLink;
        private String conferencePrice; //讲座价格
        private String firstTrainingApplePrice;
        private String firstTrainingPrice;
        private String learnRecordId;
        private String learnStatus;
        private String maxAgeLimit;
        private String minAgeLimit;
        private String isSecondTrainFree;
        private String isSettle;
        private String isTraining; //课程是否已被购买
        private String discountRate;
        private String isOrderDiscount;
        private String settleClassStatus;
        private String freeChapterCounts; //可以免费观看教程数
        /**
         * Read through a getter with a "0" fallback, so an absent value looks the same to callers
         * as an explicit "0".
         */
        private String alreadyExpChapterCounts;
        private String remainingSignedUserNum;
        private String rightsId;
        private String rightsName;
        private String rightsType;
        private String studentNums;
        private String courseIsFree; //是否是免费课程  0否 1是
        private String isVipCourse;
        private String isPlay;

        /**
         * Returns "0" when the field is null or has length zero, as TextUtils.isEmpty tests both:
         * null gives "0", "" gives "0" and "3" gives "3". A string of spaces is not empty by that
         * test and comes back unchanged, so callers that parse the result can still meet
         * non-numeric text.
         */
        public String getAlreadyExpChapterCounts() {
            if (TextUtils.isEmpty(alreadyExpChapterCounts)) return "0";
            return alreadyExpChapterCounts;
        }

        public void setAlreadyExpChapterCounts(String alreadyExpChapterCounts) {
            this.alreadyExpChapterCounts = alreadyExpChapterCounts;
        }

        public BizCourseScheduleChapterBean getBizCourseScheduleChapter() {
            return bizCourseScheduleChapter;
        }

        public void setBizCourseScheduleChapter(BizCourseScheduleChapterBean bizCourseScheduleChapter) {
            this.bizCourseScheduleChapter = bizCourseScheduleChapter;
        }

        /**
         * Returns the raw field with no fallback, so code that parses it must handle null and
         * empty input itself.
         */
        public String getChapterCounts() {
            return chapterCounts;
        }

        public void setChapterCounts(String chapterCounts) {
            this.chapterCounts = chapterCounts;
        }

        public String getCourseDescribe() {
            return courseDescribe;
        }

        public void setCourseDescribe(String courseDescribe) {
            this.courseDescribe = courseDescribe;
        }

        public String getChapterIndex() {
            return chapterIndex;
        }

        public void setChapterIndex(String chapterIndex) {
            this.chapterIndex = chapterIndex;
        }

        /**
         * Null or empty reads as "0"; the stored field stays as set, so serializing this bean
         * still writes null rather than "0".
         */
        public String getCourseIsBuy() {
            if (TextUtils.isEmpty(courseIsBuy)) return "0";
            return courseIsBuy;
        }

        public void setCourseIsBuy(String courseIsBuy) {
            this.courseIsBuy = courseIsBuy;
        }

        public String getCourseShareLink() {
            return courseShareLink;
        }

        public void setCourseShareLink(String courseShareLink) {
            this.courseShareLink = courseShareLink;
        }

        /**
         * No fallback here, unlike the two firstTraining prices, so a missing lecture price comes
         * back as null.
         */
        public String getConferencePrice() {
            return conferencePrice;
        }

        public void setConferencePrice(String conferencePrice) {
            this.conferencePrice = conferencePrice;
        }

        /**
         * A missing price reads as "0", so a caller that parses the result gets zero instead of an
         * exception from parsing null or empty text.
         */
        public String getFirstTrainingApplePrice() {
            if (TextUtils.isEmpty(firstTrainingApplePrice)) return "0";
            return firstTrainingApplePrice;
        }

        public void setFirstTrainingApplePrice(String firstTrainingApplePrice) {
            this.firstTrainingApplePrice = firstTrainingApplePrice;
        }

        /**
         * Same fallback as the Apple price: null or empty becomes "0"; any other text, including
         * "0.00" or spaces, is returned exactly as stored.
         */
        public String getFirstTrainingPrice() {
            if (TextUtils.isEmpty(firstTrainingPrice)) return "0";
            return firstTrainingPrice;
        }

        public void setFirstTrainingPrice(String firstTrainingPrice) {
            this.firstTrainingPrice = firstTrainingPrice;
        }

        /**
         * Raw value with no fallback; null when the payload did not carry a record id.
         */
        public String getLearnRecordId() {
            return learnRecordId;
        }

        public void setLearnRecordId(String learnRecordId) {
            this.learnRecordId = learnRecordId;
        }

        public String getLearnStatus() {
            return learnStatus;
        }

        public void setLearnStatus(String learnStatus) {
            this.learnStatus = learnStatus;
        }

        /**
         * The age limits are held as text with no check that the minimum is below the maximum;
         * comparing them as strings would put "10" before "9".
         */
        public String getMaxAgeLimit() {
            return maxAgeLimit;
        }

        public void setMaxAgeLimit(String maxAgeLimit) {
            this.maxAgeLimit = maxAgeLimit;
        }

        public String getMinAgeLimit() {
            return minAgeLimit;
        }

        public void setMinAgeLimit(String minAgeLimit) {
            this.minAgeLimit = minAgeLimit;
        }

        /**
         * Flag getter with the "0" fallback; a non-empty value such as "1" is returned as is, so
         * only absent input is normalised.
         */
        public String getIsSecondTrainFree() {
            if (TextUtils.isEmpty(isSecondTrainFree)) return "0";
            return isSecondTrainFree;
        }

        public void setIsSecondTrainFree(String isSecondTrainFree) {
            this.isSecondTrainFree = isSecondTrainFree;
        }

        /**
         * Defaults to "0" when absent; the setter below can still store null, which this getter
         * then masks on every read.
         */
        public String getIsSettle() {
            if (TextUtils.isEmpty(isSettle)) return "0";
            return isSettle;
        }

        public void setIsSettle(String isSettle) {
            this.isSettle = isSettle;
        }

        /**
         * Absent input reads as "0", the same answer an explicit "0" gives.
         */
        public String getIsTraining() {
            if (TextUtils.isEmpty(isTraining)) return "0";
            return isTraining;
        }

        public void setIsTraining(String isTraining) {
            this.isTraining = isTraining;
        }

        /**
         * No fallback, unlike isOrderDiscount below, so the rate itself may be null even when the
         * discount flag reads "0".
         */
        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        /**
         * Null or empty becomes "0"; the rate from getDiscountRate is not consulted.
         */
        public String getIsOrderDiscount() {
            if (TextUtils.isEmpty(isOrderDiscount)) return "0";
            return isOrderDiscount;
        }

        public void setIsOrderDiscount(String isOrderDiscount) {
            this.isOrderDiscount = isOrderDiscount;
        }

        /**
         * Same "0" fallback as the other status getters in DataBean.
         */
        public String getSettleClassStatus() {
            if (TextUtils.isEmpty(settleClassStatus)) return "0";
            return settleClassStatus;
        }

        public void setSettleClassStatus(String settleClassStatus) {
            this.settleClassStatus = settleClassStatus;
        }

        /**
         * A missing count reads as "0", so parsing it never fails on null or empty input.
         */
        public String getFreeChapterCounts() {
            if (TextUtils.isEmpty(freeChapterCounts)) return "0";
            return freeChapterCounts;
        }

        public void setFreeChapterCounts(String freeChapterCounts) {
            this.freeChapterCounts = freeChapterCounts;
        }

        /**
         * Missing count reads as "0"; other text is not checked to be numeric.
         */
        public String getRemainingSignedUserNum() {
            if (TextUtils.isEmpty(remainingSignedUserNum)) return "0";
            return remainingSignedUserNum;
        }

        public void setRemainingSignedUserNum(String remainingSignedUserNum) {
            this.remainingSignedUserNum = remainingSignedUserNum;
        }

        /**
         * The three rights getters return raw values; none of them defaults, so each may be null
         * independently.
         */
        public String getRightsId() {
            return rightsId;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public String getRightsName() {
            return rightsName;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public String getRightsType() {
            return rightsType;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public String getStudentNums() {
            return studentNums;
        }

        public void setStudentNums(String studentNums) {
            this.studentNums = studentNums;
        }

        /**
         * Missing value reads as "0", the first of the two codes listed on the field.
         */
        public String getCourseIsFree() {
            if (TextUtils.isEmpty(courseIsFree))return "0";
            return courseIsFree;
        }

        public void setCourseIsFree(String courseIsFree) {
            this.courseIsFree = courseIsFree;
        }

        /**
         * Raw value with no fallback, unlike courseIsFree and courseIsBuy; callers comparing it
         * must allow for null.
         */
        public String getIsVipCourse() {
            return isVipCourse;
        }

        public void setIsVipCourse(String isVipCourse) {
            this.isVipCourse = isVipCourse;
        }

        /**
         * No fallback; null when the payload omitted it.
         */
        public String getIsPlay() {
            return isPlay;
        }

        public void setIsPlay(String isPlay) {
            this.isPlay = isPlay;
        }


        /**
         * Chapter detail nested in DataBean: ids, names, media links, homework text, status flags
         * and the teacher. Only isFree and scheduleShowStatus have read-time fallbacks here; every
         * other getter may return null.
         */
        public static class BizCourseScheduleChapterBean implements Serializable {

            private String chapterDirId;
            private String courseId;
            private String courseScheduleId;
            private String coverImg;
            private String chapterIntroduction;
            private String chapterLabel;
            private String courseWay;
            private String courseApplePrice;
            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;
            private String delFlag;
            private String remark;
            /**
             * The simple name resolves to BizCourseScheduleChapterBean.ParamsBean, declared at the
             * end of this class, which has no fields and so carries no data.
             */
            private ParamsBean params;
            private String id;
            private String dirName;
            private String dirTitle;
            private String courseName;
            private String scheduleNum;

            //课程类型 1 听课  2live
            private String scheduleType;

            /**
             * Held as text, so no unit or format is enforced by this class.
             */
            private String timeLength;
            private String playNum;
            private String chapterName;
            private String coursePrice;
            private String members;

            //章节目录号
            private String indexNo;
            private String shelvesStatus;
            private String showStatus;

            private String videoName;

            /**
             * Stored and returned unchecked; neither this nor auditUrl is validated as a URL here.
             */
            private String videoUrl;
            private String isFree;
            private String baseVideoStorage;
            private String handInHomeworkNums;
            private String homeworkContent;
            private String homeworkEndDate;
            private String homeworkTitle;
            private String auditUrl;
            private String auditName;
            private String auditImg;
            private String auditTimeLength;
            private String chapterCoverImg;
            private String lockStatus;
            /**
             * Nested teacher record; its getter has no fallback, so callers reading teacher fields
             * through it must check for null first.
             */
            private BaseTeacherBean baseTeacher;
            private String scheduleShowStatus; //logo显示类型0 播放，1 收藏
            private String searchValue;


            /**
             * Kept as plain strings rather than beans, so any structure inside them is not parsed
             * by this class.
             */
            private String relAuditData;
            private String relCourseData;

            public String getChapterDirId() {
                return chapterDirId;
            }

            public void setChapterDirId(String chapterDirId) {
                this.chapterDirId = chapterDirId;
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

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getChapterIntroduction() {
                return chapterIntroduction;
            }

            public void setChapterIntroduction(String chapterIntroduction) {
                this.chapterIntroduction = chapterIntroduction;
            }

            public String getChapterLabel() {
                return chapterLabel;
            }

            public void setChapterLabel(String chapterLabel) {
                this.chapterLabel = chapterLabel;
            }

            public String getCourseWay() {
                return courseWay;
            }

            public void setCourseWay(String courseWay) {
                this.courseWay = courseWay;
            }

            public String getCourseApplePrice() {
                return courseApplePrice;
            }

            public void setCourseApplePrice(String courseApplePrice) {
                this.courseApplePrice = courseApplePrice;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Returns the field typed by this class's own ParamsBean, not BaseTeacherBean's; the
             * two share a simple name but are distinct types and cannot be assigned to each other.
             */
            public ParamsBean getParams() {
                return params;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            /**
             * The chapter's own id, separate from chapterDirId, courseId and courseScheduleId; all
             * four are independent fields and nothing here keeps them consistent.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDirName() {
                return dirName;
            }

            public void setDirName(String dirName) {
                this.dirName = dirName;
            }

            public String getDirTitle() {
                return dirTitle;
            }

            public void setDirTitle(String dirTitle) {
                this.dirTitle = dirTitle;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getScheduleNum() {
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            /**
             * Returns the raw code with no fallback, so an absent value comes back null rather
             * than one of the codes noted on the field.
             */
            public String getScheduleType() {
                return scheduleType;
            }

            public void setScheduleType(String scheduleType) {
                this.scheduleType = scheduleType;
            }

            public String getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(String timeLength) {
                this.timeLength = timeLength;
            }

            public String getPlayNum() {
                return playNum;
            }

            public void setPlayNum(String playNum) {
                this.playNum = playNum;
            }

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public String getCoursePrice() {
                return coursePrice;
            }

            public void setCoursePrice(String coursePrice) {
                this.coursePrice = coursePrice;
            }

            public String getMembers() {
                return members;
            }

            public void setMembers(String members) {
                this.members = members;
            }

            /**
             * Held as a String with no fallback, so comparing two values as text orders "10"
             * before "2".
             */
            public String getIndexNo() {
                return indexNo;
            }

            public void setIndexNo(String indexNo) {
                this.indexNo = indexNo;
            }

            public String getShelvesStatus() {
                return shelvesStatus;
            }

            public void setShelvesStatus(String shelvesStatus) {
                this.shelvesStatus = shelvesStatus;
            }

            public String getShowStatus() {
                return showStatus;
            }

            public void setShowStatus(String showStatus) {
                this.showStatus = showStatus;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            /**
             * Returns "0" for null or empty; for example a chapter whose isFree was never set
             * reads as "0", while a stored "1" is returned unchanged.
             */
            public String getIsFree() {
                if (TextUtils.isEmpty(isFree))return "0";
                return isFree;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public String getBaseVideoStorage() {
                return baseVideoStorage;
            }

            public void setBaseVideoStorage(String baseVideoStorage) {
                this.baseVideoStorage = baseVideoStorage;
            }

            public String getHandInHomeworkNums() {
                return handInHomeworkNums;
            }

            public void setHandInHomeworkNums(String handInHomeworkNums) {
                this.handInHomeworkNums = handInHomeworkNums;
            }

            public String getHomeworkContent() {
                return homeworkContent;
            }

            public void setHomeworkContent(String homeworkContent) {
                this.homeworkContent = homeworkContent;
            }

            public String getHomeworkEndDate() {
                return homeworkEndDate;
            }

            public void setHomeworkEndDate(String homeworkEndDate) {
                this.homeworkEndDate = homeworkEndDate;
            }

            public String getHomeworkTitle() {
                return homeworkTitle;
            }

            public void setHomeworkTitle(String homeworkTitle) {
                this.homeworkTitle = homeworkTitle;
            }

            public String getAuditUrl() {
                return auditUrl;
            }

            public void setAuditUrl(String auditUrl) {
                this.auditUrl = auditUrl;
            }

            public String getAuditName() {
                return auditName;
            }

            public void setAuditName(String auditName) {
                this.auditName = auditName;
            }

            public String getAuditImg() {
                return auditImg;
            }

            public void setAuditImg(String auditImg) {
                this.auditImg = auditImg;
            }

            public String getAuditTimeLength() {
                return auditTimeLength;
            }

            public void setAuditTimeLength(String auditTimeLength) {
                this.auditTimeLength = auditTimeLength;
            }

            public String getChapterCoverImg() {
                return chapterCoverImg;
            }

            public void setChapterCoverImg(String chapterCoverImg) {
                this.chapterCoverImg = chapterCoverImg;
            }

            public String getLockStatus() {
                return lockStatus;
            }

            public void setLockStatus(String lockStatus) {
                this.lockStatus = lockStatus;
            }

            public BaseTeacherBean getBaseTeacher() {
                return baseTeacher;
            }

            public void setBaseTeacher(BaseTeacherBean baseTeacher) {
                this.baseTeacher = baseTeacher;
            }

            public String getRelAuditData() {
                return relAuditData;
            }

            public void setRelAuditData(String relAuditData) {
                this.relAuditData = relAuditData;
            }

            public String getRelCourseData() {
                return relCourseData;
            }

            public void setRelCourseData(String relCourseData) {
                this.relCourseData = relCourseData;
            }

            /**
             * Missing value reads as "0", the first code in the field's note, so an unset chapter
             * falls into that display type.
             */
            public String getScheduleShowStatus() {
                if (TextUtils.isEmpty(scheduleShowStatus))return "0";
                return scheduleShowStatus;
            }

            public void setScheduleShowStatus(String scheduleShowStatus) {
                this.scheduleShowStatus = scheduleShowStatus;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            /**
             * Teacher record attached to a chapter; static, so it can exist without a chapter
             * instance. Only getTeacherName substitutes a value for missing input, and it uses an
             * empty string rather than "0".
             */
            public static class BaseTeacherBean implements Serializable {

                private String exportIntroduction;
                /**
                 * The simple name resolves to BaseTeacherBean.ParamsBean declared inside this
                 * class, which shadows the chapter's ParamsBean; a chapter params object cannot be
                 * assigned here.
                 */
                private ParamsBean params;
                private String id;
                private String teacherNo;
                private String teacherName;
                private String detailArea;
                private String detailAddress;
                private String nickName;
                private String teacherSex;
                private String createBy;
                private String createTime;
                private String updateBy;
                private String updateTime;
                private String delFlag;
                private String remark;
                private String isInstructorTeacher;
                private String headPortrait;
                private String isCourseTeacher;
                /**
                 * Birthday and teacherAge are separate strings; nothing here derives one from the
                 * other or checks they agree.
                 */
                private String birthday;
                private String belongOrg;
                private String teacherTel;
                private String teacherAge;
                private String teacherLabel;
                private String teacherLevel;
                private String teacherStar;
                private String createName;
                private String searchValue;
                private String studentId;
                private String courseNames;
                private String isExpertTeam;
                private String teacherType;
                private String personalPortrait;
                private String identityCardNo;
                private String belongOrgName;
                private String rankTitle;
                private String classStatus;
                private String isWithIdentity;
                private String instructorIdentity;

                public String getExportIntroduction() {
                    return exportIntroduction;
                }

                public void setExportIntroduction(String exportIntroduction) {
                    this.exportIntroduction = exportIntroduction;
                }

                public ParamsBean getParams() {
                    return params;
                }

                public void setParams(ParamsBean params) {
                    this.params = params;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTeacherNo() {
                    return teacherNo;
                }

                public void setTeacherNo(String teacherNo) {
                    this.teacherNo = teacherNo;
                }

                /**
                 * Null or empty becomes "", so callers can display or concatenate the name without
                 * a null check; other text, spaces included, passes through unchanged.
                 */
                public String getTeacherName() {
                    if (TextUtils.isEmpty(teacherName))return "";
                    return teacherName;
                }

                /**
                 * Stores the value as given, null included; only the getter above masks missing
                 * input.
                 */
                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }

                public String getDetailArea() {
                    return detailArea;
                }

                public void setDetailArea(String detailArea) {
                    this.detailArea = detailArea;
                }

                public String getDetailAddress() {
                    return detailAddress;
                }

                public void setDetailAddress(String detailAddress) {
                    this.detailAddress = detailAddress;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getTeacherSex() {
                    return teacherSex;
                }

                public void setTeacherSex(String teacherSex) {
                    this.teacherSex = teacherSex;
                }

                public String getCreateBy() {
                    return createBy;
                }

                public void setCreateBy(String createBy) {
                    this.createBy = createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getUpdateBy() {
                    return updateBy;
                }

                public void setUpdateBy(String updateBy) {
                    this.updateBy = updateBy;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public String getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(String delFlag) {
                    this.delFlag = delFlag;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getIsInstructorTeacher() {
                    return isInstructorTeacher;
                }

                public void setIsInstructorTeacher(String isInstructorTeacher) {
                    this.isInstructorTeacher = isInstructorTeacher;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public void setHeadPortrait(String headPortrait) {
                    this.headPortrait = headPortrait;
                }

                public String getIsCourseTeacher() {
                    return isCourseTeacher;
                }

                public void setIsCourseTeacher(String isCourseTeacher) {
                    this.isCourseTeacher = isCourseTeacher;
                }

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public String getBelongOrg() {
                    return belongOrg;
                }

                public void setBelongOrg(String belongOrg) {
                    this.belongOrg = belongOrg;
                }

                public String getTeacherTel() {
                    return teacherTel;
                }

                public void setTeacherTel(String teacherTel) {
                    this.teacherTel = teacherTel;
                }

                public String getTeacherAge() {
                    return teacherAge;
                }

                public void setTeacherAge(String teacherAge) {
                    this.teacherAge = teacherAge;
                }

                public String getTeacherLabel() {
                    return teacherLabel;
                }

                public void setTeacherLabel(String teacherLabel) {
                    this.teacherLabel = teacherLabel;
                }

                public String getTeacherLevel() {
                    return teacherLevel;
                }

                public void setTeacherLevel(String teacherLevel) {
                    this.teacherLevel = teacherLevel;
                }

                public String getTeacherStar() {
                    return teacherStar;
                }

                public void setTeacherStar(String teacherStar) {
                    this.teacherStar = teacherStar;
                }

                public String getCreateName() {
                    return createName;
                }

                public void setCreateName(String createName) {
                    this.createName = createName;
                }

                public String getSearchValue() {
                    return searchValue;
                }

                public void setSearchValue(String searchValue) {
                    this.searchValue = searchValue;
                }

                public String getStudentId() {
                    return studentId;
                }

                public void setStudentId(String studentId) {
                    this.studentId = studentId;
                }

                public String getCourseNames() {
                    return courseNames;
                }

                public void setCourseNames(String courseNames) {
                    this.courseNames = courseNames;
                }

                /**
                 * Raw flag with no fallback, unlike the chapter's isFree, so null is possible.
                 */
                public String getIsExpertTeam() {
                    return isExpertTeam;
                }

                public void setIsExpertTeam(String isExpertTeam) {
                    this.isExpertTeam = isExpertTeam;
                }

                public String getTeacherType() {
                    return teacherType;
                }

                public void setTeacherType(String teacherType) {
                    this.teacherType = teacherType;
                }

                public String getPersonalPortrait() {
                    return personalPortrait;
                }

                public void setPersonalPortrait(String personalPortrait) {
                    this.personalPortrait = personalPortrait;
                }

                public String getIdentityCardNo() {
                    return identityCardNo;
                }

                public void setIdentityCardNo(String identityCardNo) {
                    this.identityCardNo = identityCardNo;
                }

                public String getBelongOrgName() {
                    return belongOrgName;
                }

                public void setBelongOrgName(String belongOrgName) {
                    this.belongOrgName = belongOrgName;
                }

                public String getRankTitle() {
                    return rankTitle;
                }

                public void setRankTitle(String rankTitle) {
                    this.rankTitle = rankTitle;
                }

                public String getClassStatus() {
                    return classStatus;
                }

                public void setClassStatus(String classStatus) {
                    this.classStatus = classStatus;
                }

                /**
                 * No fallback; may return null when the flag was never set.
                 */
                public String getIsWithIdentity() {
                    return isWithIdentity;
                }

                public void setIsWithIdentity(String isWithIdentity) {
                    this.isWithIdentity = isWithIdentity;
                }

                public String getInstructorIdentity() {
                    return instructorIdentity;
                }

                public void setInstructorIdentity(String instructorIdentity) {
                    this.instructorIdentity = instructorIdentity;
                }

                /**
                 * Empty type with no fields, so whatever was sent for a teacher's params is kept
                 * only as an empty object.
                 */
                public static class ParamsBean implements Serializable {
                }
            }

            /**
             * Separate empty type with the same simple name as the teacher's ParamsBean; a field
             * added to one does not appear in the other.
             */
            public static class ParamsBean implements Serializable {
            }
        }
    }
}
