/*
 * Holds a study comparison response whose data holds the number of continuous study days, the
 * total of finished tasks, a weekly difference in finished tasks and a continuous-study week
 * trend.
 */
package com.pridavan.dyzx.activity.student.study.model;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class StudyCompareStatus extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int continuousStudyDays;
        private int finishedTaskTotal;
        /**
         * A difference can be negative, and it is stored as set; this class computes nothing, so
         * finishedTaskWeekDiff and continuousStudyWeekTrend come from whatever fills them.
         */
        private int finishedTaskWeekDiff;

        // 连续学习周趋势
        private int continuousStudyWeekTrend;

        public int getContinuousStudyDays() {
            return continuousStudyDays;
        }

        public void setContinuousStudyDays(int continuousStudyDays) {
            this.continuousStudyDays = continuousStudyDays;
        }

        public int getFinishedTaskTotal() {
            return finishedTaskTotal;
        }

        public void setFinishedTaskTotal(int finishedTaskTotal) {
            this.finishedTaskTotal = finishedTaskTotal;
        }

        public int getFinishedTaskWeekDiff() {
            return finishedTaskWeekDiff;
        }

        public void setFinishedTaskWeekDiff(int finishedTaskWeekDiff) {
            this.finishedTaskWeekDiff = finishedTaskWeekDiff;
        }

        public int getContinuousStudyWeekTrend() {
            return continuousStudyWeekTrend;
        }

        public void setContinuousStudyWeekTrend(int continuousStudyWeekTrend) {
            this.continuousStudyWeekTrend = continuousStudyWeekTrend;
        }
    }
}
