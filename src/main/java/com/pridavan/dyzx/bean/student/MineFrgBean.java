/*
 * Holds a student's count statistics: MineFrgBean wraps a DataBean whose counts are mostly
 * strings, plus circleNotReadNum as an int. Values enter through setters and leave through
 * getters; getAccountPoint, getFans, getFollow and getReleaseNum turn a null or empty string into
 * "0", while the other getters return the field unchanged.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Describe: 我的数量统计 fragment
 */
public class MineFrgBean extends BaseBean implements Serializable {

    /**
     * data : {"releaseNum":1,"circleNum":0,"questionNum":"17","answerNum":"28","fans":1,"follow":1}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean dataBean) {
        data = dataBean;
    }

    /**
     * Both classes implement Serializable, so the wrapper and its payload can go through Java
     * serialization together.
     */
    public static class DataBean implements Serializable{
        /**
         * releaseNum : 1
         * circleNum : 0
         * questionNum : 17
         * answerNum : 28
         * fans : 1
         * follow : 1
         * circleNotReadNum : 0
         */

        private String releaseNum;
        /**
         * circleNum, questionNum and answerNum get no default, so their getters can return null
         * when absent.
         */
        private String circleNum;
        private String questionNum;
        private String answerNum;
        private String fans;
        private String follow;
        /**
         * Primitive int, so it reads 0 when never set and cannot be null, unlike the String
         * counts.
         */
        private int circleNotReadNum;
        /** 积分数量 */
        private String accountPoint;

        public String getAccountPoint() {
            // Example: accountPoint null or "" returns "0", and "120" returns "120"; the fans,
            // follow and releaseNum getters use the same rule, so those counts never come out
            // blank.
            if (TextUtils.isEmpty(accountPoint)){
                return "0";
            }
            return accountPoint;
        }

        public String getAnswerNum() {
            return answerNum;
        }

        public int getCircleNotReadNum() {
            return circleNotReadNum;
        }

        public String getCircleNum() {
            return circleNum;
        }

        public String getFans() {
            if (TextUtils.isEmpty(fans)){
                return "0";
            }
            return fans;
        }

        public String getFollow() {
            if (TextUtils.isEmpty(follow)){
                return "0";
            }
            return follow;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public String getReleaseNum() {
            if (TextUtils.isEmpty(releaseNum)){
                return "0";
            }
            return releaseNum;
        }

        public void setAccountPoint(String accountPoint) {
            this.accountPoint = accountPoint;
        }

        public void setAnswerNum(String answerNum) {
            this.answerNum = answerNum;
        }

        public void setCircleNotReadNum(int circleNotReadNum) {
            this.circleNotReadNum = circleNotReadNum;
        }

        public void setCircleNum(String circleNum) {
            this.circleNum = circleNum;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public void setReleaseNum(String releaseNum) {
            this.releaseNum = releaseNum;
        }
    }
}
