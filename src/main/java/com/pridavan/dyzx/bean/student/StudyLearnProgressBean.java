/*
 * Carries a learning-progress result: a BaseBean subclass whose DataBean holds an int completion
 * status, an int progress value and a watch length string. Both the outer and inner types are
 * Serializable, so the whole object can go through Java serialization.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * @description 学习进度、是否学习完成
 */
public class StudyLearnProgressBean extends BaseBean implements Serializable {


    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean  implements Serializable{

        /**
         * As a primitive, completeStatus is 0 when never set, so 0 cannot be told apart from an
         * absent value.
         */
        private int completeStatus;
        private int learnProgress;//学习进度
        private String watchLength;//观看时长

        public int getCompleteStatus() {
            return completeStatus;
        }

        public int getLearnProgress() {
            return learnProgress;
        }

        public String getWatchLength() {
            // A null or empty watch length reads as "0", so Integer.parseInt on it does not fail
            // for a missing value.
            if (TextUtils.isEmpty(watchLength)){
                return "0";
            }
            return watchLength;
        }

        public void setCompleteStatus(int completeStatus) {
            this.completeStatus = completeStatus;
        }


        public void setLearnProgress(int learnProgress) {
            this.learnProgress = learnProgress;
        }

        public void setWatchLength(String watchLength) {
            this.watchLength = watchLength;
        }


    }
}
