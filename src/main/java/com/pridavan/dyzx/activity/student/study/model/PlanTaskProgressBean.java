/*
 * Holds a task progress response whose data holds completed and total task counts and a progress
 * value.
 */
package com.pridavan.dyzx.activity.student.study.model;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class PlanTaskProgressBean extends BaseBean implements Serializable{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private int completedTaskCount;
        private int totalTaskCount;
        /**
         * Stored independently: this class derives none of the three values from the others, so
         * they agree only if the setter calls agree.
         */
        private int progress;

        public int getCompletedTaskCount() {
            return completedTaskCount;
        }

        public void setCompletedTaskCount(int completedTaskCount) {
            this.completedTaskCount = completedTaskCount;
        }

        public int getTotalTaskCount() {
            return totalTaskCount;
        }

        public void setTotalTaskCount(int totalTaskCount) {
            this.totalTaskCount = totalTaskCount;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
