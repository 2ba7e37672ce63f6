/*
 * Holds a list of SignUpBean records under data, on top of whatever BaseBean carries. Each record
 * is a set of plain String fields whose getters return exactly what was set, so a missing field,
 * or a list that was never set, reads back as null.
 */
package com.pridavan.dyzx.bean.student.study;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class InstructorSignUpBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before iterating.
     */
    private List<SignUpBean> data;

    public List<SignUpBean> getData() {
        return data;
    }

    public void setData(List<SignUpBean> data) {
        this.data = data;
    }

    /**
     * Every field, including numeric-looking ones such as people and classnum, is a String, so any
     * arithmetic or comparison needs the caller to parse and validate it.
     */
    public static class SignUpBean {

        private String classnum;
        private String contet;
        private String cover;
        private String id;
        private String people;
        private String title;
        private String vip;

        public String getClassnum() {
            return classnum;
        }

        public String getContet() {
            return contet;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getPeople() {
            return people;
        }

        public String getTitle() {
            return title;
        }

        public String getVip() {
            return vip;
        }

        public void setClassnum(String classnum) {
            this.classnum = classnum;
        }

        public void setContet(String contet) {
            this.contet = contet;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }
    }
}
