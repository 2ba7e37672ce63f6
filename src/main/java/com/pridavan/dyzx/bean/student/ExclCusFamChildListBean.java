/*
 * Lists family members as DataBean rows, each with an id, name, sex and portrait, all as strings.
 * The list keeps the reply's order, since nothing here sorts it.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of ExclusiveCustomMadeModel.getFamChildListData (ApiUrls.selectFamilyMemberListUrl): code
 * and msg come from BaseBean, the payload is under data.
 */
public class ExclCusFamChildListBean extends BaseBean implements Serializable {
    /**
     * Null, not empty, when the reply has no data array, so iterate only after a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String studentId;
        private String studentName;
        private String sex;
        private String headPortrait;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }
}
