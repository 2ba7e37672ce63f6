/*
 * Holds the family list for one exam. The DataBean carries an evaluation system id, an exam list
 * number, an isGenerateReport int and a list of ListFamilyDetailBean members. Each member holds a
 * creation time, exam list id, family identity, head portrait, owner flag, student id and student
 * name, all as strings. Four member getters (creation time, family identity, student id and
 * student name) turn null or empty into "", so display code can use them directly. The head
 * portrait, exam list id and owner flag come back exactly as stored and may be null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EvaluaZyjzFamListBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String evaluateSystemId;
        private String examListNo;
        /**
         * Primitive int, so it reads as 0 until setIsGenerateReport is called.
         */
        private int isGenerateReport;
        /**
         * Null until set; the getter passes null through, so callers must check before iterating.
         */
        private List<ListFamilyDetailBean> listFamilyDetail;

        public String getEvaluateSystemId() {
            return evaluateSystemId;
        }

        public String getExamListNo() {
            return examListNo;
        }

        public int getIsGenerateReport() {
            return isGenerateReport;
        }

        public List<ListFamilyDetailBean> getListFamilyDetail() {
            return listFamilyDetail;
        }

        public void setEvaluateSystemId(String evaluateSystemId) {
            this.evaluateSystemId = evaluateSystemId;
        }

        public void setExamListNo(String examListNo) {
            this.examListNo = examListNo;
        }

        public void setIsGenerateReport(int isGenerateReport) {
            this.isGenerateReport = isGenerateReport;
        }

        public void setListFamilyDetail(List<ListFamilyDetailBean> listFamilyDetail) {
            this.listFamilyDetail = listFamilyDetail;
        }

        public static class ListFamilyDetailBean implements Serializable {

            private String create_time;
            private String exam_list_id;
            private String family_identity;
            private String head_portrait;
            private String is_family_owner;
            private String student_id;
            private String student_name;

            /**
             * Example: a stored null or "" returns "", while any other text is returned unchanged.
             */
            public String getCreate_time() {
                if (TextUtils.isEmpty(create_time)) {
                    return "";
                }
                return create_time;
            }

            public String getExam_list_id() {
                return exam_list_id;
            }

            public String getFamily_identity() {
                if (TextUtils.isEmpty(family_identity)) {
                    return "";
                }
                return family_identity;
            }

            public String getHead_portrait() {
                // Has no fallback, unlike the neighbouring getters, so a missing portrait comes
                // back as null.
                return head_portrait;
            }

            public String getIs_family_owner() {
                // Kept as a String rather than a boolean; the getter applies no default, so null
                // is possible.
                return is_family_owner;
            }

            public String getStudent_id() {
                // Uses the same empty-string fallback as getCreate_time, so calling equals on an
                // unset id compares against "" instead of failing on null.
                if (TextUtils.isEmpty(student_id)) {
                    return "";
                }
                return student_id;
            }

            public String getStudent_name() {
                if (TextUtils.isEmpty(student_name)) {
                    return "";
                }
                return student_name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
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

            public void setIs_family_owner(String is_family_owner) {
                this.is_family_owner = is_family_owner;
            }

            public void setStudent_id(String student_id) {
                this.student_id = student_id;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }
        }
    }
}
