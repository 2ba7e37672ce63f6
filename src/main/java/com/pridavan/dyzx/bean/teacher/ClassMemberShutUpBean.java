package com.pridavan.dyzx.bean.teacher;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of TeacherSubAnswerFragment.queryShutUpStatus (ApiUrls.selectSpeakStatusUrl): code and msg
 * come from BaseBean, the payload is under data.
 */
public class ClassMemberShutUpBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}
