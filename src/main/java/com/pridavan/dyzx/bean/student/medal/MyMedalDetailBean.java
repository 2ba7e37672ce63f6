/*
 * Holds the detail of one medal as a mutable object graph. The outer bean wraps one DataBean and a
 * boolean flag, and DataBean carries the medal's id, name and three int counters plus a list with
 * one entry per sub-item, each holding reward and task fields. Values pass through setters and
 * getters unchanged, with no checks between them.
 */
package com.pridavan.dyzx.bean.student.medal;

import androidx.annotation.Keep;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

@Keep
public class MyMedalDetailBean extends BaseBean implements Serializable {

    private DataBean data;
    /**
     * Starts false and is only stored and returned here.
     */
    private boolean isPlacehData = false;

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * currentLevel, medalGetNumber and totalLevel are plain ints that read 0 until set;
         * nothing here checks currentLevel against totalLevel.
         */
        private int currentLevel;
        private int medalGetNumber;
        private String medalId;
        private String medalName;
        private int totalLevel;
        private List<MyMedalDetailSubListBean> myMedalDetailSubList;

        public int getCurrentLevel() {
            return currentLevel;
        }

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public int getMedalGetNumber() {
            return medalGetNumber;
        }

        public void setMedalGetNumber(int medalGetNumber) {
            this.medalGetNumber = medalGetNumber;
        }

        public String getMedalId() {
            return medalId;
        }

        public void setMedalId(String medalId) {
            this.medalId = medalId;
        }

        public String getMedalName() {
            return medalName;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public int getTotalLevel() {
            return totalLevel;
        }

        public void setTotalLevel(int totalLevel) {
            this.totalLevel = totalLevel;
        }

        public List<MyMedalDetailSubListBean> getMyMedalDetailSubList() {
            return myMedalDetailSubList;
        }

        public void setMyMedalDetailSubList(List<MyMedalDetailSubListBean> myMedalDetailSubList) {
            this.myMedalDetailSubList = myMedalDetailSubList;
        }

        /**
         * Must stay Serializable because the DataBean list that holds these entries is serialized
         * along with the outer bean.
         */
        public static class MyMedalDetailSubListBean implements Serializable{

            private int rewardNum;
            /**
             * An int code stored as given; this class attaches no meaning to its values.
             */
            private int rewardType;
            private String taskInfo;
            private String medalId;
            private String medalIcon;

            public String getMedalId() {
                return medalId;
            }

            public void setMedalId(String medalId) {
                this.medalId = medalId;
            }

            public String getMedalIcon() {
                return medalIcon;
            }

            public void setMedalIcon(String medalIcon) {
                this.medalIcon = medalIcon;
            }

            /**
             * Declared among the methods rather than with the other fields, which changes nothing:
             * it is serialized and defaults to 0 like them.
             */
            private  int medalLevel;

            public int getMedalLevel() {
                return medalLevel;
            }

            public void setMedalLevel(int medalLevel) {
                this.medalLevel = medalLevel;
            }

            public int getRewardNum() {
                return rewardNum;
            }

            public void setRewardNum(int rewardNum) {
                this.rewardNum = rewardNum;
            }

            public int getRewardType() {
                return rewardType;
            }

            public void setRewardType(int rewardType) {
                this.rewardType = rewardType;
            }

            public String getTaskInfo() {
                return taskInfo;
            }

            public void setTaskInfo(String taskInfo) {
                this.taskInfo = taskInfo;
            }
        }
    }
}
