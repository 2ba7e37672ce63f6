/*
 * Holds a list of exam entries. Each DataBean has creation and update metadata, a description,
 * exam id, fit type, image url, an isExam int, a number, a title, a total score and a list of
 * FamilyDetailBean family members, while the outer bean only wraps that list. Five DataBean
 * getters normalize through TextUtils.isEmpty: description, examId, no and title fall back to "",
 * and fitType falls back to "0". Every other getter, including all of those in FamilyDetailBean,
 * returns the stored value unchanged and may return null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EvaluaZyjzListBean extends BaseBean implements Serializable {


    /**
     * Null until setData is called; getData hands back this same reference, so changes made
     * through it show up in this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String createBy;
        private String createTime;
        private String delFlag;
        private String description;
        private String examId;
        private String fitType;
        private String imgUrl;
        /**
         * Primitive int, so it reads as 0 until setIsExam is called, unlike the String fields,
         * which stay null.
         */
        private int isExam;
        private String no;
        private String oldId;
        /**
         * Typed as Object, so whatever is stored comes back unchanged and callers must cast or
         * inspect it themselves; it must also be serializable for the whole bean to serialize.
         */
        private Object params;
        private String partName;
        private String remark;
        private String searchValue;
        private String sortNo;
        private String sortType;
        private String studentId;
        private String title;
        /**
         * Held as a String, so any arithmetic on it requires the caller to parse it first.
         */
        private String totalScore;
        private String updateBy;
        private String updateTime;
        private List<FamilyDetailBean> familyDetail;

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getDescription() {
            // Example: null or "" gives "", and any other text is returned as is, so the result is
            // never null.
            if (TextUtils.isEmpty(description)) {
                return "";
            }
            return description;
        }

        public String getExamId() {
            if (TextUtils.isEmpty(examId)) {
                return "";
            }
            return examId;
        }

        public String getFitType() {
            // Falls back to "0" rather than "", so a missing fit type reads as the string "0"; for
            // example, null gives "0" and "2" gives "2".
            if (TextUtils.isEmpty(fitType)) {
                return "0";
            }
            return fitType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsExam() {
            return isExam;
        }

        public String getNo() {
            if (TextUtils.isEmpty(no)) {
                return "";
            }
            return no;
        }

        public String getOldId() {
            return oldId;
        }

        public Object getParams() {
            return params;
        }

        public String getPartName() {
            return partName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getSortNo() {
            return sortNo;
        }

        public String getSortType() {
            return sortType;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getTitle() {
            // Uses the same fallback as getDescription, so a null title yields "" and callers need
            // no null check.
            if (TextUtils.isEmpty(title)) {
                return "";
            }
            return title;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Has no fallback: it returns null when the list was never set, so callers must check
         * before iterating.
         */
        public List<FamilyDetailBean> getFamilyDetail() {
            return familyDetail;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public void setFitType(String fitType) {
            this.fitType = fitType;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsExam(int isExam) {
            this.isExam = isExam;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setOldId(String oldId) {
            this.oldId = oldId;
        }

        public void setParams(Object params) {
            this.params = params;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setFamilyDetail(List<FamilyDetailBean> familyDetail) {
            this.familyDetail = familyDetail;
        }

        /**
         * Carries three strings per family member, all returned as stored; unlike the member type
         * in EvaluaZyjzFamListBean, getFamily_identity here can return null.
         */
        public static class FamilyDetailBean implements Serializable {

            private String exam_list_id;
            private String family_identity;
            private String head_portrait;

            public String getExam_list_id() {
                return exam_list_id;
            }

            public String getFamily_identity() {
                return family_identity;
            }

            public String getHead_portrait() {
                return head_portrait;
            }

            public void setExam_list_id(String exam_list_id) {
                this.exam_list_id = exam_list_id;
            }

            public void setFamily_identity(String family_identity) {
                this.family_identity = family_identity;
            }

            public void setHead_portrait(String head_portrait) {
                this.head_portrait = head_portrait;
            }
        }
    }
}
