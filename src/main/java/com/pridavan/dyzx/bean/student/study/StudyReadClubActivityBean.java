/*
 * Holds a read-club activity listing. The outer object wraps one ReadClubBean, which carries a
 * club count, an area string, a total, an ExtraDataBean and a list of NearActivityBean rows, one
 * per activity. The nested types are plain field holders with no logic beyond their getters.
 * Several getters replace a null or empty field with a fixed string such as "1", "0", "-1" or "",
 * while others return the field untouched and can yield null, so callers must know which kind they
 * are calling. Setters store values exactly as given, so the fallbacks apply only when reading and
 * never change the stored field.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper whose only own field is data; any other members it has come from BaseBean.
 */
public class StudyReadClubActivityBean extends BaseBean {

    /**
     * Null until setData is called or the field is otherwise filled. getData has no fallback, so
     * callers reading nested values must check it first.
     */
    private ReadClubBean data;

    public ReadClubBean getData() {
        return data;
    }

    public void setData(ReadClubBean data) {
        this.data = data;
    }

    /**
     * Serializable, like its nested types, so the whole payload can go through default Java
     * serialization as long as the list held in rows is itself a serializable List implementation.
     * Default serialization writes the raw fields, so the getter fallbacks below are not part of
     * the serialized form.
     */
    public static class ReadClubBean implements Serializable {

        /**
         * Primitive int, so an absent count reads as 0 rather than null.
         */
        private int clubNum;
        private String detailArea;
        /**
         * May be null. When present, its getExistData never returns null or an empty string.
         */
        private ExtraDataBean extraData;
        /**
         * May be null. getRows returns this same reference without copying, so changes made
         * through the returned list change this object's list.
         */
        private List<NearActivityBean> rows;
        /**
         * Kept as a String, not a number, so callers that need arithmetic must parse it themselves
         * and handle null.
         */
        private String total;

        public int getClubNum() {
            return clubNum;
        }

        public String getDetailArea() {
            return detailArea;
        }

        public ExtraDataBean getExtraData() {
            return extraData;
        }

        public List<NearActivityBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setClubNum(int clubNum) {
            this.clubNum = clubNum;
        }

        public void setDetailArea(String detailArea) {
            this.detailArea = detailArea;
        }

        public void setExtraData(ExtraDataBean extraData) {
            this.extraData = extraData;
        }

        public void setRows(List<NearActivityBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Holds a single string, existData, whose read path supplies a default.
         */
        public static class ExtraDataBean implements Serializable {
            private String existData;

            public String getExistData() {
                // TextUtils.isEmpty is true for both null and "", so both read as "1". Any other
                // value, including a blank " ", is returned as stored.
                if (TextUtils.isEmpty(existData)) return "1";
                return existData;
            }

            public void setExistData(String existData) {
                this.existData = existData;
            }
        }

        /**
         * One activity row. Getters fall into two groups: those with a TextUtils.isEmpty fallback
         * never return null, and the rest return the raw field, which is null when it was never
         * set.
         */
        public static class NearActivityBean implements Serializable {

            private String activityAddress;// 活动参与的地址
            private String activityArea;// 活动举办地址 详细信息
            private String activityListCoverImg;
            private String activityStatus;// 活动状态
            private String activitySubject;// 活动主题
            private String advertisePosterImg;// 活动宣传海报地址
            private String allianceId;// 书友会ID
            private String allianceName;// 书友会名称
            private String alliancePhone;// 书友会手机号
            private String allianceType;// 书友会类别
            private String bookClubId;
            private String bookClubIntroduce;
            private String bookClubName;
            private String classEndDate;// 报名结束时间
            private String classEndTime;// 活动结束时间
            private String classStartDate;// 报名开始时间
            private String classStartTime;// 活动开始时间
            private String conferenceApplyStatus; // 会议报名状态
            private String courseId;// 书目ID
            private String courseIsBuy;// 书目是否已购买/领取
            private String courseName;// 书目名称
            private String courseSecondType;// 书目二级分类
            private String course_type;// 书目类型
            private String createTime;// 创建时间
            private String currentSite;// 活动当前人员报名数量
            private String customTheme;// 活动自定义主题
            private String defaultDistance;// 距离默认范围
            private String deliverWay;// 课程配送方式
            private String expectUserNum;// 活动预计总人数
            private String giveLessonObject;// 授课对象
            private String honouredGuest;// 活动嘉宾
            private String hostUser;// 活动主持人
            private String id;// 会议ID
            private String isAccompanying;// 是否陪读课
            private String isDefinition;// 活动二级分类
            private String isExcellentParents;// 亲子活动二级分类
            private String isJoin;// 是否已加入
            private String latLngCoordinate;// 会议经纬度坐标
            private String listCoverImg;// 活动主页列表封面
            private String regionParent;// 所在区域
            private String remainingSignedUserNum;// 活动剩余报名人数
            private String scheduleNum;// 活动第几期，书目第几讲
            private String searchValue;// 搜索值
            private String showAtatus;// 上架状态
            private String signInStatus;// 活动人员签到状态
            private String startTime;// 活动日期
            private String teacherName;// 任课教师
            private String title;// 会议标题
            private String totalMemberNums;// 活动群成员数量

            /**
             * No fallback, so this returns null if the address was never set; the same holds for
             * every getter here without an isEmpty check.
             */
            public String getActivityAddress() {
                return activityAddress;
            }

            public String getActivityArea() {
                return activityArea;
            }

            public String getActivityListCoverImg() {
                return activityListCoverImg;
            }

            public String getActivityStatus() {
                // A null or empty status reads as "1". For example, a row whose status was never
                // set reports "1", not null.
                if (TextUtils.isEmpty(activityStatus)) return "1";
                return activityStatus;
            }

            public String getActivitySubject() {
                return activitySubject;
            }

            public String getAdvertisePosterImg() {
                return advertisePosterImg;
            }

            public String getAllianceId() {
                return allianceId;
            }

            public String getAllianceName() {
                // The empty-string fallback lets callers use the result directly without a null
                // check, but it also hides whether the name was unset or stored as "".
                if (TextUtils.isEmpty(allianceName)) return "";
                return allianceName;
            }

            public String getAlliancePhone() {
                return alliancePhone;
            }

            public String getAllianceType() {
                return allianceType;
            }

            public String getBookClubId() {
                return bookClubId;
            }

            public String getBookClubIntroduce() {
                return bookClubIntroduce;
            }

            public String getBookClubName() {
                return bookClubName;
            }

            public String getClassEndDate() {
                return classEndDate;
            }

            public String getClassEndTime() {
                return classEndTime;
            }

            public String getClassStartDate() {
                return classStartDate;
            }

            public String getClassStartTime() {
                return classStartTime;
            }

            public String getConferenceApplyStatus() {
                // Null or empty reads as "-1". This differs from the "0" fallback most status-like
                // getters here use, so an unset apply status can be told apart from a stored "0".
                if (TextUtils.isEmpty(conferenceApplyStatus)) return "-1";
                return conferenceApplyStatus;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getCourseIsBuy() {
                // Unset reads as "0". A stored "1", or any other non-empty value, passes through
                // unchanged.
                if (TextUtils.isEmpty(courseIsBuy)) return "0";
                return courseIsBuy;
            }

            public String getCourseName() {
                if (TextUtils.isEmpty(courseName)) return "";
                return courseName;
            }

            public String getCourseSecondType() {
                if (TextUtils.isEmpty(courseSecondType)) return "";
                return courseSecondType;
            }

            public String getCourse_type() {
                if (TextUtils.isEmpty(course_type)) return "";
                return course_type;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCurrentSite() {
                // currentSite falls back to "", while expectUserNum, totalMemberNums and
                // remainingSignedUserNum fall back to "0". Code that parses these counts as
                // numbers must therefore still handle an empty string from this one.
                if (TextUtils.isEmpty(currentSite)) return "";
                return currentSite;
            }

            public String getCustomTheme() {
                return customTheme;
            }

            public String getDefaultDistance() {
                return defaultDistance;
            }

            public String getDeliverWay() {
                if (TextUtils.isEmpty(deliverWay)) return "";
                return deliverWay;
            }

            public String getExpectUserNum() {
                if (TextUtils.isEmpty(expectUserNum)) return "0";
                return expectUserNum;
            }

            public String getGiveLessonObject() {
                return giveLessonObject;
            }

            public String getHonouredGuest() {
                return honouredGuest;
            }

            public String getHostUser() {
                return hostUser;
            }

            public String getId() {
                return id;
            }

            public String getIsAccompanying() {
                // The isAccompanying, isDefinition, isExcellentParents and isJoin getters all read
                // an unset value as "0".
                if (TextUtils.isEmpty(isAccompanying)) return "0";
                return isAccompanying;
            }

            public String getIsDefinition() {
                if (TextUtils.isEmpty(isDefinition)) return "0";
                return isDefinition;
            }

            public String getIsExcellentParents() {
                if (TextUtils.isEmpty(isExcellentParents)) return "0";
                return isExcellentParents;
            }

            public String getIsJoin() {
                if (TextUtils.isEmpty(isJoin)) return "0";
                return isJoin;
            }

            public String getLatLngCoordinate() {
                return latLngCoordinate;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getRegionParent() {
                if (TextUtils.isEmpty(regionParent)) return "";
                return regionParent;
            }

            /**
             * Normalizes the remaining count. Null or empty gives "0", and a parsable negative
             * such as "-3" gives "0". A parsable non-negative such as "12" is returned as stored.
             * Anything parseInt rejects, such as "abc", " 5" with a leading space, or a value
             * beyond int range like "3000000000", is returned unchanged.
             */
            public String getRemainingSignedUserNum() {
                if (TextUtils.isEmpty(remainingSignedUserNum)) return "0";
                try {
                    // Parsed only to check the sign. The parsed int is never returned, so "007"
                    // comes back as "007", not "7".
                    int i = Integer.parseInt(remainingSignedUserNum);
                    if (i < 0) return "0";
                } catch (Exception e) {
                    // not a number: return the raw value
                }
                // Reached both for valid non-negative numbers and for text that failed to parse.
                return remainingSignedUserNum;
            }

            public String getScheduleNum() {
                if (TextUtils.isEmpty(scheduleNum)) return "";
                return scheduleNum;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public String getShowAtatus() {
                return showAtatus;
            }

            public String getSignInStatus() {
                // An unset sign-in status reads as "0".
                if (TextUtils.isEmpty(signInStatus)) return "0";
                return signInStatus;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTeacherName() {
                if (TextUtils.isEmpty(teacherName)) return "";
                return teacherName;
            }

            public String getTitle() {
                return title;
            }

            public String getTotalMemberNums() {
                // An unset member count reads as "0", the same fallback as expectUserNum.
                if (TextUtils.isEmpty(totalMemberNums)) return "0";
                return totalMemberNums;
            }

            public void setActivityAddress(String activityAddress) {
                this.activityAddress = activityAddress;
            }

            public void setActivityArea(String activityArea) {
                this.activityArea = activityArea;
            }

            public void setActivityListCoverImg(String activityListCoverImg) {
                this.activityListCoverImg = activityListCoverImg;
            }

            /**
             * Setters store the argument as is, including null or "". A value set here can
             * therefore still read back as a getter default: setActivityStatus("") followed by
             * getActivityStatus() yields "1".
             */
            public void setActivityStatus(String activityStatus) {
                this.activityStatus = activityStatus;
            }

            public void setActivitySubject(String activitySubject) {
                this.activitySubject = activitySubject;
            }

            public void setAdvertisePosterImg(String advertisePosterImg) {
                this.advertisePosterImg = advertisePosterImg;
            }

            public void setAllianceId(String allianceId) {
                this.allianceId = allianceId;
            }

            public void setAllianceName(String allianceName) {
                this.allianceName = allianceName;
            }

            public void setAlliancePhone(String alliancePhone) {
                this.alliancePhone = alliancePhone;
            }

            public void setAllianceType(String allianceType) {
                this.allianceType = allianceType;
            }

            public void setBookClubId(String bookClubId) {
                this.bookClubId = bookClubId;
            }

            public void setBookClubIntroduce(String bookClubIntroduce) {
                this.bookClubIntroduce = bookClubIntroduce;
            }

            public void setBookClubName(String bookClubName) {
                this.bookClubName = bookClubName;
            }

            public void setClassEndDate(String classEndDate) {
                this.classEndDate = classEndDate;
            }

            public void setClassEndTime(String classEndTime) {
                this.classEndTime = classEndTime;
            }

            public void setClassStartDate(String classStartDate) {
                this.classStartDate = classStartDate;
            }

            public void setClassStartTime(String classStartTime) {
                this.classStartTime = classStartTime;
            }

            public void setConferenceApplyStatus(String conferenceApplyStatus) {
                this.conferenceApplyStatus = conferenceApplyStatus;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setCourseIsBuy(String courseIsBuy) {
                this.courseIsBuy = courseIsBuy;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCourseSecondType(String courseSecondType) {
                this.courseSecondType = courseSecondType;
            }

            public void setCourse_type(String course_type) {
                this.course_type = course_type;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCurrentSite(String currentSite) {
                this.currentSite = currentSite;
            }

            public void setCustomTheme(String customTheme) {
                this.customTheme = customTheme;
            }

            public void setDefaultDistance(String defaultDistance) {
                this.defaultDistance = defaultDistance;
            }

            public void setDeliverWay(String deliverWay) {
                this.deliverWay = deliverWay;
            }

            public void setExpectUserNum(String expectUserNum) {
                this.expectUserNum = expectUserNum;
            }

            public void setGiveLessonObject(String giveLessonObject) {
                this.giveLessonObject = giveLessonObject;
            }

            public void setHonouredGuest(String honouredGuest) {
                this.honouredGuest = honouredGuest;
            }

            public void setHostUser(String hostUser) {
                this.hostUser = hostUser;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsAccompanying(String isAccompanying) {
                this.isAccompanying = isAccompanying;
            }

            public void setIsDefinition(String isDefinition) {
                this.isDefinition = isDefinition;
            }

            public void setIsExcellentParents(String isExcellentParents) {
                this.isExcellentParents = isExcellentParents;
            }

            public void setIsJoin(String isJoin) {
                this.isJoin = isJoin;
            }

            public void setLatLngCoordinate(String latLngCoordinate) {
                this.latLngCoordinate = latLngCoordinate;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setRegionParent(String regionParent) {
                this.regionParent = regionParent;
            }

            /**
             * No check is made here, so a negative value is stored as given and only clamped to
             * "0" when read through getRemainingSignedUserNum.
             */
            public void setRemainingSignedUserNum(String remainingSignedUserNum) {
                this.remainingSignedUserNum = remainingSignedUserNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public void setShowAtatus(String showAtatus) {
                this.showAtatus = showAtatus;
            }

            public void setSignInStatus(String signInStatus) {
                this.signInStatus = signInStatus;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalMemberNums(String totalMemberNums) {
                this.totalMemberNums = totalMemberNums;
            }
        }
    }
}
