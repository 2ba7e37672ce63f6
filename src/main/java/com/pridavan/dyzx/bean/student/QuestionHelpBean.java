/*
 * Carries a list of QuestionBean entries as the data of a BaseBean response. Each entry is a plain
 * field holder with getters and setters and no logic, and only the two counters and three int
 * flags start with set values.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class QuestionHelpBean extends BaseBean {


    /**
     * Null until setData runs; getData returns the stored list itself, so changes made through it
     * reach this bean.
     */
    private List<QuestionBean> data;

    public List<QuestionBean> getData() {
        return data;
    }

    public void setData(List<QuestionBean> data) {
        this.data = data;
    }

    /**
     * One entry; its fields are read and written only through the accessors below, with no
     * validation.
     */
    public static class QuestionBean {

        /**
         * No initializer, so it reads 0 until setIsVideo is called.
         */
        private int isVideo;
        private List<String> heads;
        private String videoUrl;

        private String title;
        private String content;

        /**
         * Like heads, this list is null until its setter runs.
         */
        private List<String> questType;

        /**
         * Both counters are Strings that start as "1", not "0" or null, so an entry whose counts
         * are never set still reports 1 for each.
         */
        private String commontNum = "1" ;
        private String followNum = "1" ;
        private String time;
        private String id;

        /**
         * These three flags start at 0 explicitly, matching the int default.
         */
        private int isHot = 0 ;
        private int isFollow = 0 ;
        private int isMine = 0 ;

        public String getCommontNum() {
            return commontNum;
        }

        public String getContent() {
            return content;
        }

        public String getFollowNum() {
            return followNum;
        }

        public List<String> getHeads() {
            return heads;
        }

        public String getId() {
            return id;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsMine() {
            return isMine;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public List<String> getQuestType() {
            return questType;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setCommontNum(String commontNum) {
            this.commontNum = commontNum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

        public void setHeads(List<String> heads) {
            this.heads = heads;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsMine(int isMine) {
            this.isMine = isMine;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public void setQuestType(List<String> questType) {
            this.questType = questType;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
