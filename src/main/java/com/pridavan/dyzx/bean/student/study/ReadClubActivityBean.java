/*
 * Holds a list of book-club activities: the outer object keeps one ReadClubAct in data, and that
 * object pairs a list of rows with a total kept as text. The rows are typed as
 * StudyReadClubActivityBean.ReadClubBean.NearActivityBean, so list entries are instances of that
 * class and not of the ReadClubActivity type nested here. All members are plain fields with
 * getters and setters that neither check nor convert values. A value that was never set reads back
 * as null, or as 0 for the int isJoin.
 */
package com.pridavan.dyzx.bean.student.study;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class ReadClubActivityBean extends BaseBean {

    /**
     * Null until setData is called, because getData never creates one; callers must check it
     * before reading rows or total.
     */
    private ReadClubAct data;

    public ReadClubAct getData() {
        return data;
    }

    public void setData(ReadClubAct data) {
        this.data = data;
    }

    /**
     * Wraps a list of activity rows together with the total reported for them.
     */
    public static class ReadClubAct{
        private List<StudyReadClubActivityBean.ReadClubBean.NearActivityBean> rows;
        /**
         * Kept as a String, so any code that counts or compares with it must parse it and handle
         * null or non-numeric text itself.
         */
        private String total;

        /**
         * Returns the stored list itself, which is null if no list was set.
         */
        public List<StudyReadClubActivityBean.ReadClubBean.NearActivityBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setRows(List<StudyReadClubActivityBean.ReadClubBean.NearActivityBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Flat record for a single activity; every field except isJoin is a String, so times,
         * counts and ids are stored as given and none is parsed or checked.
         */
        public static class ReadClubActivity{
            private String activityArea;
            private String allianceName;
            private String bookClubName;
            private String classEndTime;
            private String classStartTime;
            private String cover;
            private String createTime;
            private String expectUserNum;
            private String id;
            /**
             * A primitive int, so an unset value reads as 0 rather than null, unlike the String
             * fields around it.
             */
            private int isJoin;
            private String startTime;
            private String title;
            /**
             * Unlike ReadClubDetailBean.getTotalMemberNums, the getter below has no fallback and
             * returns null for a missing count instead of "0".
             */
            private String totalMemberNums;

            public String getActivityArea() {
                return activityArea;
            }

            public String getAllianceName() {
                return allianceName;
            }

            public String getBookClubName() {
                return bookClubName;
            }

            public String getClassEndTime() {
                return classEndTime;
            }

            public String getClassStartTime() {
                return classStartTime;
            }

            public String getCover() {
                return cover;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getExpectUserNum() {
                return expectUserNum;
            }

            public String getId() {
                return id;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTitle() {
                return title;
            }

            public String getTotalMemberNums() {
                return totalMemberNums;
            }

            public void setActivityArea(String activityArea) {
                this.activityArea = activityArea;
            }

            public void setAllianceName(String allianceName) {
                this.allianceName = allianceName;
            }

            public void setBookClubName(String bookClubName) {
                this.bookClubName = bookClubName;
            }

            public void setClassEndTime(String classEndTime) {
                this.classEndTime = classEndTime;
            }

            public void setClassStartTime(String classStartTime) {
                this.classStartTime = classStartTime;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpectUserNum(String expectUserNum) {
                this.expectUserNum = expectUserNum;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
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
