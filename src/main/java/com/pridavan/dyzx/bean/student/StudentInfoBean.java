package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ExclusiveCustomMadeModel.getLoginFamMemberData and
 * AddFriendsAndRelativesActivity.queryStudentByPhone: code and msg come from BaseBean, the payload
 * is under data.
 */
public class StudentInfoBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
