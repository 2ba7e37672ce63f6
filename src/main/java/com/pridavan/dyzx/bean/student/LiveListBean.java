/*
 * Holds a list of live-session entries as plain data. The outer class wraps a list of LiveDataBean
 * records, and each record carries a session's display data through getters and setters without
 * any checks or conversions. Most values are kept as strings, including ones that read like counts
 * or amounts, so any parsing or formatting is left to the code that reads them.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class LiveListBean extends BaseBean {

    /**
     * The list is only stored and handed back. It stays null until setData is called, and getData
     * returns the same list object that was passed in, so changes made through either reference
     * are seen by the holder.
     */
    private List<LiveDataBean> data;

    public List<LiveDataBean> getData() {
        return data;
    }

    public void setData(List<LiveDataBean> data) {
        this.data = data;
    }

    /**
     * One entry in the list. Getters and setters map one-to-one onto the fields and do no
     * validation or defaulting.
     */
    public static class LiveDataBean {

        private String cover;
        private String title;
        private String name;
        /**
         * Kept as text rather than a flag, so comparisons against it must be string comparisons.
         */
        private String vip;
        private String liveTime;
        /**
         * Stored as a string, so callers needing a number must parse it and handle text that is
         * not numeric.
         */
        private String livePeoples;
        private String type;
        /**
         * The two int fields default to 0 when never set, so 0 cannot be told apart from a missing
         * value.
         */
        private int liveStatus;
        private int isRemind;
        private String liveRequirement;
        private String avatar;
        /**
         * Held as text, so the amount is shown or parsed exactly as given, with no rounding.
         */
        private String money;
        private String chapter;


        public String getAvatar() {
            return avatar;
        }

        public String getChapter() {
            return chapter;
        }

        public String getCover() {
            return cover;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public String getLivePeoples() {
            return livePeoples;
        }

        public String getLiveRequirement() {
            return liveRequirement;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }


        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVip() {
            return vip;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }

        public void setLivePeoples(String livePeoples) {
            this.livePeoples = livePeoples;
        }

        public void setLiveRequirement(String liveRequirement) {
            this.liveRequirement = liveRequirement;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }



        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }
    }
}
