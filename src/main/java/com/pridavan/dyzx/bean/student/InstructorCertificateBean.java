/*
 * Holds a code, a message and a list of DataBean records, each made of seven strings. It declares
 * code and msg itself instead of extending BaseBean, and it has no getter that substitutes a
 * default.
 */
package com.pridavan.dyzx.bean.student;

import java.util.List;

public class InstructorCertificateBean {

    /**
     * A primitive int, so a missing code reads as 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called. An unset list and an empty one differ, so a check for no
     * results must cover both.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String and every getter returns it unchanged, so an unset field reads null.
     */
    public static class DataBean {

        private String bg;
        private String id;
        private String jb;
        private String jianjie;
        private String ke;
        private String ren;
        private String title;

        public String getBg() {
            return bg;
        }

        public String getId() {
            return id;
        }

        public String getJb() {
            return jb;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getKe() {
            return ke;
        }

        public String getRen() {
            return ren;
        }

        public String getTitle() {
            return title;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public void setKe(String ke) {
            this.ke = ke;
        }

        public void setRen(String ren) {
            this.ren = ren;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
