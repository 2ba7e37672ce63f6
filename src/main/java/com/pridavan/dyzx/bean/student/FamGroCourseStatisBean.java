/*
 * Holds course statistics. The outer BaseBean subclass wraps a DataBean that pairs totals in
 * CourseStatisticsBean, two rights counters in RightsStatisticsBean, four trend integers, and a
 * chartData list of ChartDataBean points. Each chart point repeats the four counters of the totals
 * (bussness, live, major and service) and adds a statPeriod label, so each point carries one value
 * per counter for its period. Every class here implements Serializable. Ints default to 0 when
 * unset, and only getStatPeriod substitutes a default, returning "" for a missing label.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FamGroCourseStatisBean extends BaseBean implements Serializable {

    private DataBean data;

    public static class DataBean implements Serializable {
        /**
         * One trend int for each counter in CourseStatisticsBean, each defaulting to 0. Their
         * scale is left to callers.
         */
        private int bussnessTrend;
        /**
         * Chart points, in list order. Null until set, and the getter hands back the same list.
         */
        private List<ChartDataBean> chartData;

        private CourseStatisticsBean courseStatistics;
        private int liveTrend;
        private int majorTrend;
        private RightsStatisticsBean rightsStatistics;
        private int serviceTrend;

        public int getBussnessTrend() {
            return bussnessTrend;
        }

        public List<ChartDataBean> getChartData() {
            return chartData;
        }

        public CourseStatisticsBean getCourseStatistics() {
            return courseStatistics;
        }

        public int getLiveTrend() {
            return liveTrend;
        }

        public int getMajorTrend() {
            return majorTrend;
        }

        public RightsStatisticsBean getRightsStatistics() {
            return rightsStatistics;
        }

        public int getServiceTrend() {
            return serviceTrend;
        }

        public void setBussnessTrend(int bussnessTrend) {
            this.bussnessTrend = bussnessTrend;
        }

        public void setChartData(List<ChartDataBean> chartData) {
            this.chartData = chartData;
        }

        public void setCourseStatistics(CourseStatisticsBean courseStatistics) {
            this.courseStatistics = courseStatistics;
        }

        public void setLiveTrend(int liveTrend) {
            this.liveTrend = liveTrend;
        }

        public void setMajorTrend(int majorTrend) {
            this.majorTrend = majorTrend;
        }

        public void setRightsStatistics(RightsStatisticsBean rightsStatistics) {
            this.rightsStatistics = rightsStatistics;
        }

        public void setServiceTrend(int serviceTrend) {
            this.serviceTrend = serviceTrend;
        }

        /**
         * A single chart point: four counts for one period plus that period's label.
         */
        public static class ChartDataBean implements Serializable {
            private int bussness;
            private int live;
            private int major;
            private int service;
            private String statPeriod;

            public int getBussness() {
                return bussness;
            }

            public int getLive() {
                return live;
            }

            public int getMajor() {
                return major;
            }

            public int getService() {
                return service;
            }

            public String getStatPeriod() {
                // Returns "" for a null or empty period label, so the label can be shown or
                // concatenated without yielding "null". A stored label comes back unchanged.
                return (TextUtils.isEmpty(statPeriod) ? "" : statPeriod);
            }

            public void setBussness(int bussness) {
                this.bussness = bussness;
            }

            public void setLive(int live) {
                this.live = live;
            }

            public void setMajor(int major) {
                this.major = major;
            }

            public void setService(int service) {
                this.service = service;
            }

            public void setStatPeriod(String statPeriod) {
                this.statPeriod = statPeriod;
            }
        }

        /**
         * Two independent rights counters, both ints defaulting to 0. Nothing here adds them
         * together.
         */
        public static class RightsStatisticsBean implements Serializable {
            private int grRightsNum;
            private int qjRightsNum;

            public int getGrRightsNum() {
                return grRightsNum;
            }

            public int getQjRightsNum() {
                return qjRightsNum;
            }

            public void setGrRightsNum(int grRightsNum) {
                this.grRightsNum = grRightsNum;
            }

            public void setQjRightsNum(int qjRightsNum) {
                this.qjRightsNum = qjRightsNum;
            }
        }

        /**
         * Totals with the same four counter names as ChartDataBean but no period. No code here
         * derives them from chartData, so any agreement between the two depends on whoever sets
         * them.
         */
        public static class CourseStatisticsBean implements Serializable {
            private int bussness;
            private int live;
            private int major;
            private int service;

            public int getBussness() {
                return bussness;
            }

            public int getLive() {
                return live;
            }

            public int getMajor() {
                return major;
            }

            public int getService() {
                return service;
            }

            public void setBussness(int bussness) {
                this.bussness = bussness;
            }

            public void setLive(int live) {
                this.live = live;
            }

            public void setMajor(int major) {
                this.major = major;
            }

            public void setService(int service) {
                this.service = service;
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
