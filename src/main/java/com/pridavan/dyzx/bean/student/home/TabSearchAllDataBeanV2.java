/*
 * Wraps a categorised search result: its data object stores a record id and thirteen separate
 * lists of HotSearchBean.HotSearch entries, each held in its own upper-case field. The nested
 * ListBean couples a contentType label with a single list of the same type. Beyond the members
 * inherited from BaseBean, the outer object adds just the data field. All methods are plain
 * accessors: getters hand back the stored reference and setters replace it, with no copying,
 * validation or default values.
 */
package com.pridavan.dyzx.bean.student.home;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.HotSearchBean;

import java.util.List;

/**
 * Instances carry BaseBean's members alongside data, so both are read from one object.
 */
public class TabSearchAllDataBeanV2 extends BaseBean {

    /**
     * Stays null until setData is called; reading a category without checking it first throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No list is created up front, so each category getter returns null until its setter runs,
     * which lets a caller tell a missing category from an empty one.
     */
    public static class DataBean {
        /**
         * A plain String stored as given; nothing in this class fills it or ties it to the lists.
         */
        private String recordId;
        /**
         * Upper-case names are used unchanged in the accessors, e.g. getQ_A_SEEK_HELP. A mapper
         * keyed on field or accessor names would see a different property if one of them is
         * renamed.
         */
        private List<HotSearchBean.HotSearch> DIRECT_PLAY_COURSE;
        private List<HotSearchBean.HotSearch> BELOW_THE_LINE_COURSE;
        private List<HotSearchBean.HotSearch> SPECIALITY_COURSE;
        private List<HotSearchBean.HotSearch> SERVICE_COURSE;
        private List<HotSearchBean.HotSearch> LIST;
        private List<HotSearchBean.HotSearch> MENTOR;
        private List<HotSearchBean.HotSearch> CIRCLE;
        private List<HotSearchBean.HotSearch> Q_A_PROFICIENT;
        private List<HotSearchBean.HotSearch> Q_A_SEEK_HELP;
        private List<HotSearchBean.HotSearch> PREEMINENT_PARENTS;
        private List<HotSearchBean.HotSearch> WISDOM_PARENTS;
        private List<HotSearchBean.HotSearch> EXCELLENT_PARENTS;
        private List<HotSearchBean.HotSearch> BOOK_CLUB;

        /**
         * Each category getter returns the stored list itself, so edits through it change this
         * object's contents.
         */
        public List<HotSearchBean.HotSearch> getBELOW_THE_LINE_COURSE() {
            return BELOW_THE_LINE_COURSE;
        }

        public List<HotSearchBean.HotSearch> getBOOK_CLUB() {
            return BOOK_CLUB;
        }

        public List<HotSearchBean.HotSearch> getCIRCLE() {
            return CIRCLE;
        }

        public List<HotSearchBean.HotSearch> getDIRECT_PLAY_COURSE() {
            return DIRECT_PLAY_COURSE;
        }

        public List<HotSearchBean.HotSearch> getEXCELLENT_PARENTS() {
            return EXCELLENT_PARENTS;
        }

        /**
         * getLIST returns the LIST field, one of the thirteen categories; it has no link to
         * ListBean's list field.
         */
        public List<HotSearchBean.HotSearch> getLIST() {
            return LIST;
        }

        public List<HotSearchBean.HotSearch> getMENTOR() {
            return MENTOR;
        }

        public List<HotSearchBean.HotSearch> getPREEMINENT_PARENTS() {
            return PREEMINENT_PARENTS;
        }

        public List<HotSearchBean.HotSearch> getQ_A_PROFICIENT() {
            return Q_A_PROFICIENT;
        }

        public List<HotSearchBean.HotSearch> getQ_A_SEEK_HELP() {
            return Q_A_SEEK_HELP;
        }

        public String getRecordId() {
            return recordId;
        }

        public List<HotSearchBean.HotSearch> getSERVICE_COURSE() {
            return SERVICE_COURSE;
        }

        public List<HotSearchBean.HotSearch> getSPECIALITY_COURSE() {
            return SPECIALITY_COURSE;
        }

        public List<HotSearchBean.HotSearch> getWISDOM_PARENTS() {
            return WISDOM_PARENTS;
        }

        /**
         * The caller's list is kept as is, so edits to it later show up here; null is accepted and
         * makes the category absent.
         */
        public void setBELOW_THE_LINE_COURSE(List<HotSearchBean.HotSearch> BELOW_THE_LINE_COURSE) {
            this.BELOW_THE_LINE_COURSE = BELOW_THE_LINE_COURSE;
        }

        public void setBOOK_CLUB(List<HotSearchBean.HotSearch> BOOK_CLUB) {
            this.BOOK_CLUB = BOOK_CLUB;
        }

        public void setCIRCLE(List<HotSearchBean.HotSearch> CIRCLE) {
            this.CIRCLE = CIRCLE;
        }

        public void setDIRECT_PLAY_COURSE(List<HotSearchBean.HotSearch> DIRECT_PLAY_COURSE) {
            this.DIRECT_PLAY_COURSE = DIRECT_PLAY_COURSE;
        }

        public void setEXCELLENT_PARENTS(List<HotSearchBean.HotSearch> EXCELLENT_PARENTS) {
            this.EXCELLENT_PARENTS = EXCELLENT_PARENTS;
        }

        public void setLIST(List<HotSearchBean.HotSearch> LIST) {
            this.LIST = LIST;
        }

        public void setMENTOR(List<HotSearchBean.HotSearch> MENTOR) {
            this.MENTOR = MENTOR;
        }

        public void setPREEMINENT_PARENTS(List<HotSearchBean.HotSearch> PREEMINENT_PARENTS) {
            this.PREEMINENT_PARENTS = PREEMINENT_PARENTS;
        }

        public void setQ_A_PROFICIENT(List<HotSearchBean.HotSearch> Q_A_PROFICIENT) {
            this.Q_A_PROFICIENT = Q_A_PROFICIENT;
        }

        public void setQ_A_SEEK_HELP(List<HotSearchBean.HotSearch> Q_A_SEEK_HELP) {
            this.Q_A_SEEK_HELP = Q_A_SEEK_HELP;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setSERVICE_COURSE(List<HotSearchBean.HotSearch> SERVICE_COURSE) {
            this.SERVICE_COURSE = SERVICE_COURSE;
        }

        public void setSPECIALITY_COURSE(List<HotSearchBean.HotSearch> SPECIALITY_COURSE) {
            this.SPECIALITY_COURSE = SPECIALITY_COURSE;
        }

        public void setWISDOM_PARENTS(List<HotSearchBean.HotSearch> WISDOM_PARENTS) {
            this.WISDOM_PARENTS = WISDOM_PARENTS;
        }
    }

    /**
     * Couples a label with one list; contentType is free text and is not checked against the
     * list's contents.
     */
    public static class ListBean {
        private String contentType;
        private List<HotSearchBean.HotSearch> list;

        public String getContentType() {
            return contentType;
        }

        public List<HotSearchBean.HotSearch> getList() {
            return list;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        /**
         * Stores the reference given, so the caller and this object share one list.
         */
        public void setList(List<HotSearchBean.HotSearch> list) {
            this.list = list;
        }

    }
}
