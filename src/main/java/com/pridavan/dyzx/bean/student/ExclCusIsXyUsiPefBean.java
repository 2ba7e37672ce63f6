package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ExclusiveCustomMadeModel.isXyUserInfoPerfectDate (ApiUrls.getIsPerfectUrl): code and msg
 * come from BaseBean, the payload is under data.
 */
public class ExclCusIsXyUsiPefBean extends BaseBean implements Serializable {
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
