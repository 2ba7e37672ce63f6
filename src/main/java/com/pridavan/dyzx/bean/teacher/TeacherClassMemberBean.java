/*
 * Holds a parsed class-member reply, with the payload under a data object. That object carries a
 * placehData flag and a list of rows, and each row is one member: phone, identity type, student
 * id, teacher id, head portrait and name, all as strings. Only placehData can be changed after
 * parsing, through its setter.
 */
package com.pridavan.dyzx.bean.teacher;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of MemberSubFragment.initMembers and MemberSubFragment.requestMembers: code and msg come
 * from BaseBean, the payload is under data.
 */
public class TeacherClassMemberBean extends BaseBean implements Serializable {
    /**
     * Never assigned here, so getData returns null when the reply carried no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean placehData;
        private List<RowsBean> rows;

        public boolean isPlacehData() {
            return placehData;
        }

        public void setPlacehData(boolean placehData) {
            this.placehData = placehData;
        }

        /**
         * Returns the stored list itself, not a copy, and null if the reply had no rows.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String memberPhone;
            /**
             * Raw string as received; this bean does no check against studentId or teacherId to
             * say which of the two is filled.
             */
            private String identityType;
            private String studentId;
            private String teacherId;
            private String headPortrait;
            private String memberName;

            public String getMemberPhone() {
                return memberPhone;
            }

            public String getIdentityType() {
                return identityType;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getMemberName() {
                return memberName;
            }
        }
    }
}
