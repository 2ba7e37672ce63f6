/*
 * Holds a page of consulting teachers. The outer BaseBean subclass carries a DataBean with a total
 * count, a list of RowsBean entries, and the nested scheduleDateListBean type that each row uses
 * for its list of schedule dates. All classes implement Serializable, so a row is serialized
 * together with its schedule list and label names. Many RowsBean getters swap null or empty text
 * for "0" or "", so prices, flags and weights read as "0" and names and photos as "" when absent.
 * The rest, including both lists, return the stored value and may be null.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ExpertsConsultBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A primitive int, so it reads 0 when never set and can never be null.
         */
        private int total;
        /**
         * Null when unset, and getRows returns the stored list itself rather than a copy.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One teacher's consult entry: getters with a fallback never return null, and those
         * without one may.
         */
        public static class RowsBean implements Serializable {

            /**
             * createTime falls back to "0" like the numeric fields, not to "" like the text
             * fields.
             */
            private String createTime;
            private String firstLabelId;
            private String headPortrait;
            private String identityName;
            private String indexWeight;
            private String isHavingLiveSchedule;
            private String isHavingPhoneSchedule;
            /**
             * A list of plain names that is null when unset, since there is no empty-list
             * fallback.
             */
            private List<String> knowledgeGraphNames;
            private String labelIds;
            private String liveConsultPrice;
            private String liveFreeFlag;
            private String personalPhoto;
            private String personalPortrait;
            private String phoneConsultPrice;
            private String phoneFreeFlag;
            private String rankTitle;
            private String studentName;
            private String teacherConsultId;
            private String teacherId;
            private String teacherLabel;
            private String teacherName;
            private String teacherTel;

            /**
             * Uses the sibling type scheduleDateListBean, reached by its simple name because both
             * types are nested in DataBean; it is null when unset.
             */
            private List<scheduleDateListBean> scheduleDateList;

            /**
             * Null or "" gives "0", and any stored time string is returned unchanged.
             */
            public String getCreateTime() {
                if (TextUtils.isEmpty(createTime)) {
                    return "0";
                }
                return createTime;
            }

            public String getFirstLabelId() {
                return firstLabelId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            /**
             * Text fields such as this one fall back to "", so a caller gets an empty string
             * instead of null.
             */
            public String getIdentityName() {
                if (TextUtils.isEmpty(identityName)) {
                    return "";
                }
                return identityName;
            }

            /**
             * Example: null gives "0" and "3" gives "3"; the value is never parsed here, so "abc"
             * also passes through.
             */
            public String getIndexWeight() {
                if (TextUtils.isEmpty(indexWeight)) {
                    return "0";
                }
                return indexWeight;
            }

            public String getIsHavingLiveSchedule() {
                if (TextUtils.isEmpty(isHavingLiveSchedule)) {
                    return "0";
                }
                return isHavingLiveSchedule;
            }

            public String getIsHavingPhoneSchedule() {
                if (TextUtils.isEmpty(isHavingPhoneSchedule)) {
                    return "0";
                }
                return isHavingPhoneSchedule;
            }

            public List<String> getKnowledgeGraphNames() {
                return knowledgeGraphNames;
            }

            public String getLabelIds() {
                return labelIds;
            }

            /**
             * Prices stay strings, and a missing price reads as "0", so this getter cannot tell it
             * apart from a stored "0".
             */
            public String getLiveConsultPrice() {
                if (TextUtils.isEmpty(liveConsultPrice)) {
                    return "0";
                }
                return liveConsultPrice;
            }

            /**
             * Flag fields default to "0" when missing; any other stored text is returned as it is.
             */
            public String getLiveFreeFlag() {
                if (TextUtils.isEmpty(liveFreeFlag)) {
                    return "0";
                }
                return liveFreeFlag;
            }

            /**
             * Returns "" for null or empty, unlike getHeadPortrait, which returns null when unset.
             */
            public String getPersonalPhoto() {
                if (TextUtils.isEmpty(personalPhoto)) {
                    return "";
                }
                return personalPhoto;
            }

            public String getPersonalPortrait() {
                if (TextUtils.isEmpty(personalPortrait)) {
                    return "";
                }
                return personalPortrait;
            }

            public String getPhoneConsultPrice() {
                if (TextUtils.isEmpty(phoneConsultPrice)) {
                    return "0";
                }
                return phoneConsultPrice;
            }

            public String getPhoneFreeFlag() {
                if (TextUtils.isEmpty(phoneFreeFlag)) {
                    return "0";
                }
                return phoneFreeFlag;
            }

            public String getRankTitle() {
                if (TextUtils.isEmpty(rankTitle)) {
                    return "";
                }
                return rankTitle;
            }

            public List<scheduleDateListBean> getScheduleDateList() {
                return scheduleDateList;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getTeacherConsultId() {
                return teacherConsultId;
            }

            /**
             * teacherId falls back to "", while getTeacherConsultId, getTeacherName and
             * getTeacherTel return null when unset.
             */
            public String getTeacherId() {
                if (TextUtils.isEmpty(teacherId)) {
                    return "";
                }
                return teacherId;
            }

            public String getTeacherLabel() {
                return teacherLabel;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherTel() {
                return teacherTel;
            }

            /**
             * Setters store values unchanged, and defaults are applied only on read, so the field
             * itself can still be null.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFirstLabelId(String firstLabelId) {
                this.firstLabelId = firstLabelId;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setIdentityName(String identityName) {
                this.identityName = identityName;
            }

            public void setIndexWeight(String indexWeight) {
                this.indexWeight = indexWeight;
            }

            public void setIsHavingLiveSchedule(String isHavingLiveSchedule) {
                this.isHavingLiveSchedule = isHavingLiveSchedule;
            }

            public void setIsHavingPhoneSchedule(String isHavingPhoneSchedule) {
                this.isHavingPhoneSchedule = isHavingPhoneSchedule;
            }

            public void setKnowledgeGraphNames(List<String> knowledgeGraphNames) {
                this.knowledgeGraphNames = knowledgeGraphNames;
            }

            public void setLabelIds(String labelIds) {
                this.labelIds = labelIds;
            }

            public void setLiveConsultPrice(String liveConsultPrice) {
                this.liveConsultPrice = liveConsultPrice;
            }

            public void setLiveFreeFlag(String liveFreeFlag) {
                this.liveFreeFlag = liveFreeFlag;
            }

            public void setPersonalPhoto(String personalPhoto) {
                this.personalPhoto = personalPhoto;
            }

            public void setPersonalPortrait(String personalPortrait) {
                this.personalPortrait = personalPortrait;
            }

            public void setPhoneConsultPrice(String phoneConsultPrice) {
                this.phoneConsultPrice = phoneConsultPrice;
            }

            public void setPhoneFreeFlag(String phoneFreeFlag) {
                this.phoneFreeFlag = phoneFreeFlag;
            }

            public void setRankTitle(String rankTitle) {
                this.rankTitle = rankTitle;
            }

            /**
             * Replaces the stored reference with the given list, which is kept as passed in.
             */
            public void setScheduleDateList(List<scheduleDateListBean> scheduleDateList) {
                this.scheduleDateList = scheduleDateList;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setTeacherConsultId(String teacherConsultId) {
                this.teacherConsultId = teacherConsultId;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            public void setTeacherLabel(String teacherLabel) {
                this.teacherLabel = teacherLabel;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setTeacherTel(String teacherTel) {
                this.teacherTel = teacherTel;
            }
        }

        /**
         * One schedule date entry: the two counts are primitive ints that read 0 when not set,
         * while date, subscribeFlag and msg may be null.
         */
        public static class scheduleDateListBean implements Serializable {

            private String date;
            private String subscribeFlag;
            private String msg;
            private int overTimeNum;
            private int remainingNum;

            public String getDate() {
                return date;
            }

            public String getMsg() {
                return msg;
            }

            public int getOverTimeNum() {
                return overTimeNum;
            }

            public int getRemainingNum() {
                return remainingNum;
            }

            public String getSubscribeFlag() {
                return subscribeFlag;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setOverTimeNum(int overTimeNum) {
                this.overTimeNum = overTimeNum;
            }

            public void setRemainingNum(int remainingNum) {
                this.remainingNum = remainingNum;
            }

            /**
             * Stored as given, and getSubscribeFlag has no fallback, so it returns null when
             * unset.
             */
            public void setSubscribeFlag(String subscribeFlag) {
                this.subscribeFlag = subscribeFlag;
            }
        }
    }
}
