/*
 * Holds a list response: QuestionFollowBean extends BaseBean and carries an ArrayList of SCFollow
 * entries in data, and each entry may nest one CurriculumBean. Every member is a private field
 * behind a plain getter and setter, so the classes keep no rules of their own and nothing checks
 * or converts values on the way in or out. Only three SCFollow int fields have initial values, and
 * every reference field starts null until its setter runs.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.ArrayList;

public class QuestionFollowBean extends BaseBean {

    /**
     * Null until setData runs; getData hands back the same list object, so adding to or removing
     * from it changes this bean's contents.
     */
    private ArrayList<SCFollow> data;

    public ArrayList<SCFollow> getData() {
        return data;
    }

    public void setData(ArrayList<SCFollow> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; all of its state is set field by field through the setters,
     * since only the implicit constructor exists.
     */
    public static class SCFollow{

        /**
         * Starts at 1 rather than the int default of 0, so an entry whose setType is never called
         * reports type 1.
         */
        private int type = 1;
        private String commit;

        private String name;

        private String time;

        private String video;

        private String avatar;

        /**
         * Null, not an empty list, until setImages runs, so code that iterates it needs a null
         * check.
         */
        private ArrayList<String> images;

        private String content;

        /**
         * Written as 0, the same value Java would give an int field anyway; isfollow below works
         * the same way.
         */
        private int isStart = 0 ;

        /**
         * Null unless setCurriculum is called, so reading any of its fields needs a null check
         * first.
         */
        private CurriculumBean curriculum;

        private int isfollow = 0 ;

        private String title;

        /**
         * Spelled poeples, unlike the peoples field of CurriculumBean; the two are separate
         * members with separate accessors.
         */
        private String poeples;

        private String start;

        public String getCommit() {
            return commit;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getVideo() {
            return video;
        }

        public String getAvatar() {
            return avatar;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public String getContent() {
            return content;
        }

        public int getIsStart() {
            return isStart;
        }

        public CurriculumBean getCurriculum() {
            return curriculum;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public String getTitle() {
            return title;
        }

        public String getPoeples() {
            return poeples;
        }

        public String getStart() {
            return start;
        }

        public void setCommit(String commit) {
            this.commit = commit;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsStart(int isStart) {
            this.isStart = isStart;
        }

        public void setCurriculum(CurriculumBean curriculum) {
            this.curriculum = curriculum;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPoeples(String poeples) {
            this.poeples = poeples;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }


    /**
     * Nested item held by SCFollow.curriculum. Every value, money and peoples included, is kept as
     * a String, so any arithmetic needs parsing by the caller, and tags is null until setTags
     * runs.
     */
    public static class CurriculumBean {


        private String cover;
        private String islive;
        private String money;
        private String peoples;
        private String section;
        private ArrayList<String> tags;
        private String teacher;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getIslive() {
            return islive;
        }

        public String getMoney() {
            return money;
        }

        public String getPeoples() {
            return peoples;
        }

        public String getSection() {
            return section;
        }

        public ArrayList<String> getTags() {
            return tags;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTitle() {
            return title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIslive(String islive) {
            this.islive = islive;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setPeoples(String peoples) {
            this.peoples = peoples;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public void setTags(ArrayList<String> tags) {
            this.tags = tags;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
