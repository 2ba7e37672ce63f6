/*
 * Holds a response whose data says whether family rights exist and lists the rights records. The
 * status getter turns null or empty into "0", so an absent status reads like the stored value "0".
 * The rights list and every RightsListBean field are returned as stored and may be null.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class CheckIsHavingFamilyRightsBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * For example, a null or "" isHavingFamilyRights returns "0", while a stored "1" returns
         * "1". Callers cannot tell an unset field from an explicit "0".
         */
        public String getIsHavingFamilyRights() {
            if (TextUtils.isEmpty(isHavingFamilyRights)) {
                return "0";
            } else {
                return isHavingFamilyRights;
            }
        }

        /**
         * May return null. No empty list is substituted.
         */
        public List<RightsListBean> getRightsList() {
            return rightsList;
        }

        private String isHavingFamilyRights;
        private List<RightsListBean> rightsList;

        public void setIsHavingFamilyRights(String isHavingFamilyRights) {
            this.isHavingFamilyRights = isHavingFamilyRights;
        }

        public void setRightsList(List<RightsListBean> rightsList) {
            this.rightsList = rightsList;
        }

        /**
         * Seven string fields with plain accessors and no fallbacks. course_id and student_id use
         * underscore names while the rest use camel case, and the accessor names follow each field
         * name exactly.
         */
        public static class RightsListBean implements Serializable {
            public String getCourse_id() {
                return course_id;
            }

            public String getStudent_id() {
                return student_id;
            }

            public String getUseRange() {
                return useRange;
            }

            public String getCardDetailId() {
                return cardDetailId;
            }

            public String getRightsId() {
                return rightsId;
            }

            public String getRightsName() {
                return rightsName;
            }

            public String getRightsType() {
                return rightsType;
            }

            private String course_id;
            private String student_id;
            private String useRange;
            private String cardDetailId;
            private String rightsId;
            private String rightsName;
            private String rightsType;

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public void setStudent_id(String student_id) {
                this.student_id = student_id;
            }

            public void setUseRange(String useRange) {
                this.useRange = useRange;
            }

            public void setCardDetailId(String cardDetailId) {
                this.cardDetailId = cardDetailId;
            }

            public void setRightsId(String rightsId) {
                this.rightsId = rightsId;
            }

            public void setRightsName(String rightsName) {
                this.rightsName = rightsName;
            }

            public void setRightsType(String rightsType) {
                this.rightsType = rightsType;
            }
        }
    }
}
