/*
 * Carries a server reply whose data object tells whether an advanced test may be taken and gives a
 * teacher's phone number, beside BaseBean's code and msg.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * Reply envelope (code, msg from BaseBean) with its payload under "data".
 */
public class CheckedAdvanEvaluaPerBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private boolean canAdvancedTest;
        private String teacherTel;

        /**
         * Returns false when the field was never filled, because a boolean field defaults to false
         * and no setter exists.
         */
        public boolean getCanAdvancedTest() {
            return canAdvancedTest;
        }

        public String getTeacherTel() {
            return teacherTel;
        }
    }
}
