/*
 * Holds a response made of an integer code, a text msg and one nested DataBean record, each
 * reachable through plain getters and setters with no checks or conversion. DataBean keeps every
 * value, including times and counts, as a String, and its list as a List reference, so any parsing
 * is left to callers. Until a setter is called, code reads 0 and msg and data read null.
 */
package com.pridavan.dyzx.bean.message;

import java.util.List;

public class MessageDetailBean {

    private int code;
    private String msg;
    /**
     * A single object, not a list; callers must null-check it before reading any DataBean field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer MessageDetailBean instance; all
     * eighteen fields start as null.
     */
    public static class DataBean {

        private String id;
        /**
         * daTime, registTime, time and lingTime are plain strings, so no date format is checked
         * here and comparing them compares text.
         */
        private String daTime;
        private String yao;
        private String daName;
        private String type;

        private String nick;
        private String registTime;
        private String huiTitle;
        private String title;

        private String tuan;
        private String time;
        private String url;

        public String getId() {
            return id;
        }

        public String getDaTime() {
            return daTime;
        }

        public String getYao() {
            return yao;
        }

        public String getDaName() {
            return daName;
        }

        public String getType() {
            return type;
        }

        public String getNick() {
            return nick;
        }

        public String getRegistTime() {
            return registTime;
        }

        public String getHuiTitle() {
            return huiTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTuan() {
            return tuan;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }

        /**
         * These six fields are declared after the getters above; member order has no effect in
         * Java, so they belong to the same record as the fields before.
         */
        private String phone;
        private List<String> list;
        private String huiContent;
        private String daContent;
        /**
         * jifen is a String, so a caller needing a number must parse it, and parsing null or
         * non-numeric text throws.
         */
        private String jifen;
        private String lingTime;

        public String getJifen() {
            return jifen;
        }

        public String getLingTime() {
            return lingTime;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Returns the stored list reference itself, so changes made through the returned list
         * alter this bean's data; it is null until setList is called.
         */
        public List<String> getList() {
            return list;
        }

        public String getHuiContent() {
            return huiContent;
        }

        public String getDaContent() {
            return daContent;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDaTime(String daTime) {
            this.daTime = daTime;
        }

        public void setYao(String yao) {
            this.yao = yao;
        }

        public void setDaName(String daName) {
            this.daName = daName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setRegistTime(String registTime) {
            this.registTime = registTime;
        }

        public void setHuiTitle(String huiTitle) {
            this.huiTitle = huiTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTuan(String tuan) {
            this.tuan = tuan;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public void setLingTime(String lingTime) {
            this.lingTime = lingTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Keeps the caller's list rather than a copy, so later edits to that list show up through
         * getList.
         */
        public void setList(List<String> list) {
            this.list = list;
        }

        public void setHuiContent(String huiContent) {
            this.huiContent = huiContent;
        }

        public void setDaContent(String daContent) {
            this.daContent = daContent;
        }
    }
}
