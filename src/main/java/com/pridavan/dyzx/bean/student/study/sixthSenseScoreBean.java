/*
 * Holds a student's score data as a tree of nested beans. The outer BaseBean subclass carries one
 * DataBean, which holds names, an overall total and two per-day records, TodayListBean and
 * YesterdayListBean. Every class in the tree implements Serializable, so the whole tree can go
 * through Java serialization together. Score getters turn a null or empty value into the string
 * "0", while names and time fields are returned as stored and may be null. Nothing is parsed or
 * range-checked, and every value stays a string.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class sixthSenseScoreBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called, and getData returns it unchecked, so callers must test for
     * null before reaching the nested day records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two day records are independent objects, and either one may be null if it was never set.
     */
    public static class DataBean implements Serializable {

        private TodayListBean todayList;
        private YesterdayListBean yesterdayList;
        private String studentName;
        private String childStudentName;
        /**
         * Kept as raw text: getTotalScore substitutes "0" only for null or empty, not for other
         * non-numeric text.
         */
        private String totalScore;

        public String getChildStudentName() {
            return childStudentName;
        }

        public String getStudentName() {
            return studentName;
        }

        public TodayListBean getTodayList() {
            return todayList;
        }

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string, so null and "" both
         * give "0", while "  " or "85" come back unchanged.
         */
        public String getTotalScore() {
            if (TextUtils.isEmpty(totalScore)) {
                return "0";
            }
            return totalScore;
        }

        public YesterdayListBean getYesterdayList() {
            return yesterdayList;
        }

        public void setChildStudentName(String childStudentName) {
            this.childStudentName = childStudentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setTodayList(TodayListBean todayList) {
            this.todayList = todayList;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public void setYesterdayList(YesterdayListBean yesterdayList) {
            this.yesterdayList = yesterdayList;
        }

        /**
         * One day's breakdown, with the same eleven fields and the same defaulting as
         * YesterdayListBean; the two are separate types, so a change made to one is not carried
         * into the other.
         */
        public static class TodayListBean implements Serializable {

            /**
             * Every field whose name ends in Score is read through a getter that falls back to
             * "0", while createTime, daysTime and studentName have no fallback.
             */
            private String confirmScore;
            private String controlScore;
            private String createTime;
            private String daysTime;
            private String daysTotalScore;
            private String revertScore;
            private String secureScore;
            private String senseScore;
            private String studentName;
            private String totalScore;
            private String victoryScore;

            /**
             * Example: a stored null or "" yields "0", and a stored "12" yields "12"; the text is
             * never converted to a number here.
             */
            public String getConfirmScore() {
                if (TextUtils.isEmpty(confirmScore)) {
                    return "0";
                }
                return confirmScore;
            }

            public String getControlScore() {
                if (TextUtils.isEmpty(controlScore)) {
                    return "0";
                }
                return controlScore;
            }

            /**
             * No default here, unlike the score getters, so an unset time comes back as null.
             */
            public String getCreateTime() {
                return createTime;
            }

            public String getDaysTime() {
                return daysTime;
            }

            public String getDaysTotalScore() {
                if (TextUtils.isEmpty(daysTotalScore)) {
                    return "0";
                }
                return daysTotalScore;
            }

            public String getRevertScore() {
                if (TextUtils.isEmpty(revertScore)) {
                    return "0";
                }
                return revertScore;
            }

            public String getSecureScore() {
                if (TextUtils.isEmpty(secureScore)) {
                    return "0";
                }
                return secureScore;
            }

            public String getSenseScore() {
                if (TextUtils.isEmpty(senseScore)) {
                    return "0";
                }
                return senseScore;
            }

            public String getStudentName() {
                return studentName;
            }

            /**
             * This is the day record's own total, separate from DataBean.getTotalScore, and it
             * follows the same null-or-empty-to-"0" rule.
             */
            public String getTotalScore() {
                if (TextUtils.isEmpty(totalScore)) {
                    return "0";
                }
                return totalScore;
            }

            public String getVictoryScore() {
                if (TextUtils.isEmpty(victoryScore)) {
                    return "0";
                }
                return victoryScore;
            }

            /**
             * Setters store the value as given, so an empty string set here still reads back as
             * "0" through the getter.
             */
            public void setConfirmScore(String confirmScore) {
                this.confirmScore = confirmScore;
            }

            public void setControlScore(String controlScore) {
                this.controlScore = controlScore;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDaysTime(String daysTime) {
                this.daysTime = daysTime;
            }

            public void setDaysTotalScore(String daysTotalScore) {
                this.daysTotalScore = daysTotalScore;
            }

            public void setRevertScore(String revertScore) {
                this.revertScore = revertScore;
            }

            public void setSecureScore(String secureScore) {
                this.secureScore = secureScore;
            }

            public void setSenseScore(String senseScore) {
                this.senseScore = senseScore;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public void setVictoryScore(String victoryScore) {
                this.victoryScore = victoryScore;
            }
        }

        /**
         * Mirrors TodayListBean for the previous day's record, with the same fields and the same
         * fallbacks.
         */
        public static class YesterdayListBean implements Serializable {

            private String confirmScore;
            private String controlScore;
            private String createTime;
            private String daysTime;
            private String daysTotalScore;
            private String revertScore;
            private String secureScore;
            private String senseScore;
            private String studentName;
            private String totalScore;
            private String victoryScore;

            public String getConfirmScore() {
                if (TextUtils.isEmpty(confirmScore)) {
                    return "0";
                }
                return confirmScore;
            }

            public String getControlScore() {
                if (TextUtils.isEmpty(controlScore)) {
                    return "0";
                }
                return controlScore;
            }

            /**
             * Returns null when unset, as getDaysTime and getStudentName in this class also do.
             */
            public String getCreateTime() {
                return createTime;
            }

            public String getDaysTime() {
                return daysTime;
            }

            public String getDaysTotalScore() {
                if (TextUtils.isEmpty(daysTotalScore)) {
                    return "0";
                }
                return daysTotalScore;
            }

            public String getRevertScore() {
                if (TextUtils.isEmpty(revertScore)) {
                    return "0";
                }
                return revertScore;
            }

            public String getSecureScore() {
                if (TextUtils.isEmpty(secureScore)) {
                    return "0";
                }
                return secureScore;
            }

            public String getSenseScore() {
                if (TextUtils.isEmpty(senseScore)) {
                    return "0";
                }
                return senseScore;
            }

            public String getStudentName() {
                return studentName;
            }

            /**
             * Null or "" gives "0", which also means a missing total and a stored "0" look the
             * same to callers.
             */
            public String getTotalScore() {
                if (TextUtils.isEmpty(totalScore)) {
                    return "0";
                }
                return totalScore;
            }

            public String getVictoryScore() {
                if (TextUtils.isEmpty(victoryScore)) {
                    return "0";
                }
                return victoryScore;
            }

            public void setConfirmScore(String confirmScore) {
                this.confirmScore = confirmScore;
            }

            public void setControlScore(String controlScore) {
                this.controlScore = controlScore;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDaysTime(String daysTime) {
                this.daysTime = daysTime;
            }

            public void setDaysTotalScore(String daysTotalScore) {
                this.daysTotalScore = daysTotalScore;
            }

            public void setRevertScore(String revertScore) {
                this.revertScore = revertScore;
            }

            public void setSecureScore(String secureScore) {
                this.secureScore = secureScore;
            }

            public void setSenseScore(String senseScore) {
                this.senseScore = senseScore;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            /**
             * The fallback lives only in the getter, so the field itself can still hold null or ""
             * after this call.
             */
            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public void setVictoryScore(String victoryScore) {
                this.victoryScore = victoryScore;
            }
        }
    }
}
