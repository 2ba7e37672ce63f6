/*
 * Groups search results by category. The payload DataBean keeps one list of
 * HotSearchBean.HotSearch items per upper-case category field, plus a recordId and a rightsList,
 * each with a plain getter and setter. None of the getters substitutes an empty list, so an absent
 * category returns null, and callers must test each list before iterating. ListBean is a separate
 * type pairing a contentType string with one list of the same item type.
 */
package com.pridavan.dyzx.bean.student.home;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.HotSearchBean;

import java.util.List;

/**
 * Adds only the data payload to what BaseBean provides; getData returns null until a payload is
 * assigned.
 */
public class SearchAllDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each category has its own field, so supporting another category means adding a field with a
     * matching getter and setter; no map or loop ties the categories together.
     */
    public static class DataBean {
        private String recordId;
        /**
         * Every category list shares the element type HotSearchBean.HotSearch, so the same item
         * handling can serve any of them.
         */
        private List<HotSearchBean.HotSearch> CIRCLE;

        private List<HotSearchBean.HotSearch> SPECIALITY_COURSE;

        private List<HotSearchBean.HotSearch> Q_A_PROFICIENT;
        private List<HotSearchBean.HotSearch> BOOK_CLUB;
        private List<HotSearchBean.HotSearch> PREEMINENT_PARENTS;
        private List<HotSearchBean.HotSearch> SERVICE_COURSE;
        private List<HotSearchBean.HotSearch> WISDOM_PARENTS;
        private List<HotSearchBean.HotSearch> MENTOR;
        private List<HotSearchBean.HotSearch> Q_A_SEEK_HELP;
        private List<HotSearchBean.HotSearch> VIP_13;
        private List<HotSearchBean.HotSearch> EXCELLENT_PARENTS;
        private List<HotSearchBean.HotSearch> CHARITY_LOVE;
        private List<HotSearchBean.HotSearch> DIRECT_PLAY_COURSE;
        /**
         * recordId is a single string returned as stored, null when unset.
         */
        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        /**
         * BELOW_THE_LINE_COURSE is declared just below this getter; field order in the class body
         * does not affect behaviour.
         */
        public List<HotSearchBean.HotSearch> getBELOW_THE_LINE_COURSE() {
            return BELOW_THE_LINE_COURSE;
        }

        private List<HotSearchBean.HotSearch> BELOW_THE_LINE_COURSE;

        public List<HotSearchBean.HotSearch> getDIRECT_PLAY_COURSE() {
            return DIRECT_PLAY_COURSE;
        }

        /**
         * Stores the reference passed in, so the caller's list and this bean share the same
         * contents afterwards; this holds for every setter in this class.
         */
        public void setDIRECT_PLAY_COURSE(List<HotSearchBean.HotSearch> DIRECT_PLAY_COURSE) {
            this.DIRECT_PLAY_COURSE = DIRECT_PLAY_COURSE;
        }

        public List<HotSearchBean.HotSearch> getCIRCLE() {
            return CIRCLE;
        }

        public void setCIRCLE(List<HotSearchBean.HotSearch> CIRCLE) {
            this.CIRCLE = CIRCLE;
        }

        public void setBELOW_THE_LINE_COURSE(List<HotSearchBean.HotSearch> BELOW_THE_LINE_COURSE) {
            this.BELOW_THE_LINE_COURSE = BELOW_THE_LINE_COURSE;
        }

        /**
         * rightsList is named in camel case, unlike the category fields, but has the same element
         * type and the same null-when-unset behaviour.
         */
        private List<HotSearchBean.HotSearch> rightsList;


        public List<HotSearchBean.HotSearch> getCHARITY_LOVE() {
            return CHARITY_LOVE;
        }
        public void setCHARITY_LOVE(List<HotSearchBean.HotSearch> CHARITY_LOVE) {
            this.CHARITY_LOVE = CHARITY_LOVE;
        }

        public List<HotSearchBean.HotSearch> getSPECIALITY_COURSE() {
            return SPECIALITY_COURSE;
        }

        public void setSPECIALITY_COURSE(List<HotSearchBean.HotSearch> SPECIALITY_COURSE) {
            this.SPECIALITY_COURSE = SPECIALITY_COURSE;
        }

        public List<HotSearchBean.HotSearch> getQ_A_PROFICIENT() {
            return Q_A_PROFICIENT;
        }

        public void setQ_A_PROFICIENT(List<HotSearchBean.HotSearch> Q_A_PROFICIENT) {
            this.Q_A_PROFICIENT = Q_A_PROFICIENT;
        }

        public List<HotSearchBean.HotSearch> getBOOK_CLUB() {
            return BOOK_CLUB;
        }

        public void setBOOK_CLUB(List<HotSearchBean.HotSearch> BOOK_CLUB) {
            this.BOOK_CLUB = BOOK_CLUB;
        }

        public List<HotSearchBean.HotSearch> getPREEMINENT_PARENTS() {
            return PREEMINENT_PARENTS;
        }

        public void setPREEMINENT_PARENTS(List<HotSearchBean.HotSearch> PREEMINENT_PARENTS) {
            this.PREEMINENT_PARENTS = PREEMINENT_PARENTS;
        }

        public List<HotSearchBean.HotSearch> getSERVICE_COURSE() {
            return SERVICE_COURSE;
        }

        public void setSERVICE_COURSE(List<HotSearchBean.HotSearch> SERVICE_COURSE) {
            this.SERVICE_COURSE = SERVICE_COURSE;
        }

        public List<HotSearchBean.HotSearch> getWISDOM_PARENTS() {
            return WISDOM_PARENTS;
        }

        public void setWISDOM_PARENTS(List<HotSearchBean.HotSearch> WISDOM_PARENTS) {
            this.WISDOM_PARENTS = WISDOM_PARENTS;
        }

        public List<HotSearchBean.HotSearch> getMENTOR() {
            return MENTOR;
        }

        public void setMENTOR(List<HotSearchBean.HotSearch> MENTOR) {
            this.MENTOR = MENTOR;
        }

        public List<HotSearchBean.HotSearch> getQ_A_SEEK_HELP() {
            return Q_A_SEEK_HELP;
        }

        public void setQ_A_SEEK_HELP(List<HotSearchBean.HotSearch> Q_A_SEEK_HELP) {
            this.Q_A_SEEK_HELP = Q_A_SEEK_HELP;
        }

        public List<HotSearchBean.HotSearch> getVIP_13() {
            return VIP_13;
        }

        public void setVIP_13(List<HotSearchBean.HotSearch> VIP_13) {
            this.VIP_13 = VIP_13;
        }

        public List<HotSearchBean.HotSearch> getEXCELLENT_PARENTS() {
            return EXCELLENT_PARENTS;
        }

        public void setEXCELLENT_PARENTS(List<HotSearchBean.HotSearch> EXCELLENT_PARENTS) {
            this.EXCELLENT_PARENTS = EXCELLENT_PARENTS;
        }

        /**
         * Returns null when no list was set, the same as every other list getter here.
         */
        public List<HotSearchBean.HotSearch> getRightsList() {
            return rightsList;
        }

        public void setRightsList(List<HotSearchBean.HotSearch> list) {
            rightsList = list;
        }

    }

    /**
     * Pairs a contentType string with one list of the item type DataBean uses; both fields are
     * null until their setters are called.
     */
    public static class ListBean {
        private String contentType;
        private List<HotSearchBean.HotSearch> list;


        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public List<HotSearchBean.HotSearch> getList() {
            return list;
        }

        public void setList(List<HotSearchBean.HotSearch> list) {
            this.list = list;
        }
    }
}
