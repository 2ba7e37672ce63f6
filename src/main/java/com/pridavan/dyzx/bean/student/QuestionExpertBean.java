/*
 * Holds data as a public list of DataBean sections, each grouping six lists: banners,
 * subscriptions, quiz tabs, expert team members, live question entries and counsel items of type
 * MovesBean. All element types are static classes nested inside DataBean, so callers name them
 * through QuestionExpertBean.DataBean. The outer data list is a public field with no accessors; in
 * DataBean, quiz, expertTeam, liveQA and counsel are public fields that also have getters and
 * setters, while banner and subscribe are private. No getter substitutes a default: an unset
 * string stays null and an unset int stays 0. None of the nested classes declares Serializable.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class QuestionExpertBean extends BaseBean {
    /**
     * Public with no getter or setter, so callers read and assign it directly; it starts null, and
     * an empty list simply means no sections.
     */
    public List<DataBean> data;

    /**
     * Static, so it needs no QuestionExpertBean instance; every list field starts null until set.
     */
    public static class DataBean {

        /**
         * Private, so these two are reached only through their getters and setters.
         */
        private List<BannerBean> banner;
        private List<SubscribeBean> subscribe;
        /**
         * Public and also given accessors; the setters only store, so assigning the field directly
         * has the same effect as calling them.
         */
        public List<TabBean> quiz;
        public List<ExpertTeamBean> expertTeam;
        public List<LiveAQBean> liveQA;
        /**
         * Holds MovesBean items; the getter returns this same list, not a copy.
         */
        public List<MovesBean> counsel;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<SubscribeBean> getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(List<SubscribeBean> subscribe) {
            this.subscribe = subscribe;
        }

        public List<TabBean> getQuiz() {
            return quiz;
        }

        public void setQuiz(List<TabBean> quiz) {
            this.quiz = quiz;
        }

        public List<ExpertTeamBean> getExpertTeam() {
            return expertTeam;
        }

        public void setExpertTeam(List<ExpertTeamBean> expertTeam) {
            this.expertTeam = expertTeam;
        }

        public List<LiveAQBean> getLiveQA() {
            return liveQA;
        }

        public void setLiveQA(List<LiveAQBean> liveQA) {
            this.liveQA = liveQA;
        }

        public List<MovesBean> getCounsel() {
            return counsel;
        }

        public void setCounsel(List<MovesBean> counsel) {
            this.counsel = counsel;
        }
        /**
         * Pairs an id with a display string; tabName is declared after its getter, which Java
         * allows.
         */
        public static class TabBean {
            private String tabId;

            public String getTabId() {
                return tabId;
            }

            public String getTabName() {
                return tabName;
            }

            private String tabName;

            public void setTabId(String tabId) {
                this.tabId = tabId;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }

        /**
         * isStart and liveId are ints, while liveTime, time and peoples are strings stored as
         * given with no parsing or defaults.
         */
        public static class LiveAQBean {

            private String img;
            /**
             * An unset isStart reads as 0, the same as an explicit 0, so callers cannot tell the
             * two apart.
             */
            private int isStart;
            /**
             * An int, unlike the string id fields in the other classes here; it reads 0 until set.
             */
            private int liveId;
            private String liveTime;
            private String peoples;
            private String time;
            private String title;
            private String vipImage;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIsStart() {
                return isStart;
            }

            public void setIsStart(int isStart) {
                this.isStart = isStart;
            }

            public int getLiveId() {
                return liveId;
            }

            public void setLiveId(int liveId) {
                this.liveId = liveId;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public void setLiveTime(String liveTime) {
                this.liveTime = liveTime;
            }

            public String getPeoples() {
                return peoples;
            }

            public void setPeoples(String peoples) {
                this.peoples = peoples;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVipImage() {
                return vipImage;
            }

            public void setVipImage(String vipImage) {
                this.vipImage = vipImage;
            }
        }

        /**
         * Strings stay null until set, and isFollow is an int that starts at 0.
         */
        public static class ExpertTeamBean {

            private String head;
            private String id;
            private String introduce;
            /**
             * Read as 0 when never set; setIsFollow stores any int without a range check.
             */
            private int isFollow;
            private String name;
            private String tag;
            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
        /**
         * Both URLs are plain strings stored and returned unchanged; nothing here checks that they
         * are well formed or non-null.
         */
        public static class BannerBean {

            private String imgUrl;
            private String webUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }
        }

        /**
         * isSubscribe is an int starting at 0; the other fields are strings or a string list, all
         * null until set.
         */
        public static class SubscribeBean {

            private String content;
            private String id;
            private int isSubscribe;
            private String peoples;
            private String teacherName;
            private String title;
            /**
             * getHeads returns this same list or null, so changes made through it show up in this
             * bean.
             */
            private List<String> heads;
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsSubscribe() {
                return isSubscribe;
            }

            public void setIsSubscribe(int isSubscribe) {
                this.isSubscribe = isSubscribe;
            }

            public String getPeoples() {
                return peoples;
            }

            public void setPeoples(String peoples) {
                this.peoples = peoples;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getHeads() {
                return heads;
            }

            public void setHeads(List<String> heads) {
                this.heads = heads;
            }
        }

        /**
         * Nothing here ties isVideo to video: either one can be set without the other, and isVideo
         * reads 0 when unset.
         */
        public static class MovesBean {

            private String content;
            private String id;
            private int isVideo;
            private String title;
            private String video;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsVideo() {
                return isVideo;
            }

            public void setIsVideo(int isVideo) {
                this.isVideo = isVideo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }
        }
    }
}
