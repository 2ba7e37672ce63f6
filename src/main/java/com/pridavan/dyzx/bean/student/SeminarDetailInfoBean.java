/*
 * Carries the details of one seminar in a single DataBean: cover image, brief introduction and
 * name. getCourseName and getCourseBriefIntroduction return "" in place of null or empty text, so
 * they can be shown directly. getListCoverImg returns its field unchanged and may give null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * 学员获取讲座的信息Bean
 */
public class SeminarDetailInfoBean extends BaseBean implements Serializable {

    /**
     * Null until set; no default DataBean is created.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String listCoverImg;
        private String courseBriefIntroduction;
        private String courseName;

        public String getCourseBriefIntroduction() {
            if(TextUtils.isEmpty(courseBriefIntroduction)){
                return "";
            }
            return courseBriefIntroduction;
        }

        public String getCourseName() {
            if(TextUtils.isEmpty(courseName)){
                return "";
            }
            return courseName;
        }

        /**
         * Unlike the two text getters, this one has no fallback, so callers loading the image must
         * handle null.
         */
        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setCourseBriefIntroduction(String courseBriefIntroduction) {
            this.courseBriefIntroduction = courseBriefIntroduction;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }
    }
}
