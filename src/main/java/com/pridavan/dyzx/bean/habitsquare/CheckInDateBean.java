/*
 * Holds a check-in calendar summary: the outer class wraps one DataDTO, which carries streak and
 * day counts, a start and end date, and a list of per-day HabitDevelopJoinClockInListDTO entries.
 * Every class here is a plain holder with getters and setters. None of the counts is computed from
 * the list or checked against it, so whether the numbers agree with the entries depends entirely
 * on what the setters were given.
 */
package com.pridavan.dyzx.bean.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class CheckInDateBean extends BaseBean {

    /**
     * Null until setData runs, so a call like getData().getConsecutiveDays() needs a null check
     * first.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private int consecutiveDays;//连续打卡天数
        /**
         * startDate and endDate are stored as Strings, so their format is whatever the setter
         * receives; no parsing or ordering check happens here.
         */
        private String endDate;
        private int maxConsecutiveDays;//历史最长连续打卡天数
        /**
         * remainingDays is a plain int with no tie to the date fields; it is not derived from
         * endDate in this class.
         */
        private int remainingDays;
        private String startDate;
        private int totalDays;//已发布打卡天数
        private int totalDaysCheckedIn;//已打卡天数
        /**
         * One entry per recorded day; it may be null, and the setter stores the list reference it
         * receives without copying it.
         */
        private List<HabitDevelopJoinClockInListDTO> habitDevelopJoinClockInList;

        public int getConsecutiveDays() {
            return consecutiveDays;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getMaxConsecutiveDays() {
            return maxConsecutiveDays;
        }

        public int getRemainingDays() {
            return remainingDays;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public int getTotalDaysCheckedIn() {
            return totalDaysCheckedIn;
        }

        public List<HabitDevelopJoinClockInListDTO> getHabitDevelopJoinClockInList() {
            return habitDevelopJoinClockInList;
        }

        public void setConsecutiveDays(int consecutiveDays) {
            this.consecutiveDays = consecutiveDays;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setMaxConsecutiveDays(int maxConsecutiveDays) {
            this.maxConsecutiveDays = maxConsecutiveDays;
        }

        public void setRemainingDays(int remainingDays) {
            this.remainingDays = remainingDays;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTotalDays(int totalDays) {
            this.totalDays = totalDays;
        }

        public void setTotalDaysCheckedIn(int totalDaysCheckedIn) {
            this.totalDaysCheckedIn = totalDaysCheckedIn;
        }

        public void setHabitDevelopJoinClockInList(List<HabitDevelopJoinClockInListDTO> habitDevelopJoinClockInList) {
            this.habitDevelopJoinClockInList = habitDevelopJoinClockInList;
        }

        /**
         * One day's entry; clockInDate is a String and clockInStatus an int whose values are not
         * defined in this class.
         */
        public static class HabitDevelopJoinClockInListDTO {

            private String clockInDate;
            private int clockInStatus;
            /**
             * createBy, createTime, updateBy and updateTime are all Strings that are stored as
             * given, with no parsing.
             */
            private String createBy;
            private String createTime;
            /**
             * delFlag is a String, and this bean does not filter entries by it, so readers of the
             * list see every entry whatever its value.
             */
            private String delFlag;
            private String id;
            private String joinId;
            private String updateBy;
            private String updateTime;

            public String getClockInDate() {
                return clockInDate;
            }

            public int getClockInStatus() {
                return clockInStatus;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public String getJoinId() {
                return joinId;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setClockInDate(String clockInDate) {
                this.clockInDate = clockInDate;
            }

            public void setClockInStatus(int clockInStatus) {
                this.clockInStatus = clockInStatus;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setJoinId(String joinId) {
                this.joinId = joinId;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
