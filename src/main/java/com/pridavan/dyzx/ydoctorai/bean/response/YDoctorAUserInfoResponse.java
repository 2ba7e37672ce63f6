package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiChatDetailsModel.getUserInfo (ApiUrls.getUserInfoAndChildUrl): code and msg
 * come from BaseBean, the payload is under data.
 */
public class YDoctorAUserInfoResponse extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean implements Serializable {
        }
    }
}
