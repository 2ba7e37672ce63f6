/*
 * Models an introduction response as plain mutable objects: code and msg at the top and a DataBean
 * of several strings, a list of head strings and a list of SpeakerBean entries. No getter here
 * transforms its value, so every string and list comes back null if it was never set. None of
 * these types extends BaseBean or implements Serializable.
 */
package com.pridavan.dyzx.bean.student;

import java.util.List;

public class StudyIntroduceBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Every scalar value in this block is a String, count included, and is returned as given
         * with no empty-value default.
         */
        private String count;
        private String zongjiangshu;
        /**
         * head and speakerList are returned as the stored list objects. An absent list is null
         * rather than empty, so callers must guard before iterating.
         */
        private List<String> head;
        private String liang;
        private List<SpeakerBean> speakerList;
        private String gengXin;

        public String getCount() {
            return count;
        }

        public String getZongjiangshu() {
            return zongjiangshu;
        }

        public List<String> getHead() {
            return head;
        }

        public String getLiang() {
            return liang;
        }

        public List<SpeakerBean> getSpeakerList() {
            return speakerList;
        }

        public String getGengXin() {
            return gengXin;
        }


        public void setCount(String count) {
            this.count = count;
        }

        public void setZongjiangshu(String zongjiangshu) {
            this.zongjiangshu = zongjiangshu;
        }

        public void setHead(List<String> head) {
            this.head = head;
        }

        public void setLiang(String liang) {
            this.liang = liang;
        }

        public void setSpeakerList(List<SpeakerBean> speakerList) {
            this.speakerList = speakerList;
        }

        public void setGengXin(String gengXin) {
            this.gengXin = gengXin;
        }


    }
    /**
     * One entry of speakerList. All four strings pass through unchanged, and none gets a default.
     */
    public static class SpeakerBean {

        private String guan;
        private String img;
        private String name;
        private String content;

        public String getGuan() {
            return guan;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public void setGuan(String guan) {
            this.guan = guan;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
