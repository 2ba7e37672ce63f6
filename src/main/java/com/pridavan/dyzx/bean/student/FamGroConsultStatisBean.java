/*
 * Holds consultation statistics for a family. The outer BaseBean subclass wraps a DataBean that
 * combines a CurrentBean of current counts, two trend integers, and a list of
 * FootPrintShareDataBean entries giving share counts per student. Counts and trends are primitive
 * ints, so any value never set reads as 0 rather than null. The nested objects and the list stay
 * null until assigned. Only getStudentName applies a fallback, returning "" for a missing name.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FamGroConsultStatisBean extends BaseBean implements Serializable {

    private DataBean data;

    public static class DataBean {
        /**
         * Trend values are held as ints, and their sign or scale is not interpreted here. An
         * explicit 0 cannot be told apart from a value that was never set.
         */
        private int allCounTrend;
        private CurrentBean current;

        /**
         * Per-student share entries, returned as the same list object that was set. Null when none
         * was assigned.
         */
        private List<FootPrintShareDataBean> footPrintShareData;

        private int totalCountTrend;

        public int getAllCounTrend() {
            return allCounTrend;
        }

        public CurrentBean getCurrent() {
            return current;
        }

        public List<FootPrintShareDataBean> getFootPrintShareData() {
            return footPrintShareData;
        }

        public int getTotalCountTrend() {
            return totalCountTrend;
        }

        public void setAllCounTrend(int allCounTrend) {
            this.allCounTrend = allCounTrend;
        }

        public void setCurrent(CurrentBean current) {
            this.current = current;
        }

        public void setFootPrintShareData(List<FootPrintShareDataBean> footPrintShareData) {
            this.footPrintShareData = footPrintShareData;
        }

        public void setTotalCountTrend(int totalCountTrend) {
            this.totalCountTrend = totalCountTrend;
        }

        public static class FootPrintShareDataBean {
            /**
             * An int code whose values are not interpreted in this class. Defaults to 0.
             */
            private int familyIdentity;
            private int shareCount;
            private String studentId;
            private String studentName;

            public int getFamilyIdentity() {
                return familyIdentity;
            }

            public int getShareCount() {
                return shareCount;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                // A null or empty name becomes "", so it can be displayed without a null check.
                // The other fields of this entry get no such default.
                return (TextUtils.isEmpty(studentName) ? "" : studentName);
            }

            public void setFamilyIdentity(int familyIdentity) {
                this.familyIdentity = familyIdentity;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }
        }

        /**
         * Snapshot of counts, all ints defaulting to 0. No relation between totalCount and the
         * other counts is computed or checked here.
         */
        public static class CurrentBean {
            private int allCount;
            private int totalCount;
            private int xlbCount;
            private int ybsCount;
            private int zsgwCount;

            public int getAllCount() {
                return allCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getXlbCount() {
                return xlbCount;
            }

            public int getYbsCount() {
                return ybsCount;
            }

            public int getZsgwCount() {
                return zsgwCount;
            }

            public void setAllCount(int allCount) {
                this.allCount = allCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setXlbCount(int xlbCount) {
                this.xlbCount = xlbCount;
            }

            public void setYbsCount(int ybsCount) {
                this.ybsCount = ybsCount;
            }

            public void setZsgwCount(int zsgwCount) {
                this.zsgwCount = zsgwCount;
            }
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
