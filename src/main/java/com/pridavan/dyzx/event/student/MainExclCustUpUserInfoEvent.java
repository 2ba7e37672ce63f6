/*
 * Pairs an isCreateFam flag with a UserInfoBean; both are given to the constructor and can be
 * replaced through setters.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.UserInfoBean;

//色订计划发车完善信息event
public class MainExclCustUpUserInfoEvent {
    private boolean isCreateFam;
    private UserInfoBean  userInfoBean;

    public MainExclCustUpUserInfoEvent(boolean isCreateFam, UserInfoBean userInfoBean) {
        this.isCreateFam = isCreateFam;
        // Keeps the caller's UserInfoBean reference rather than a copy, so edits to that object
        // after construction are visible to anyone reading getUserInfoBean.
        this.userInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public boolean isCreateFam() {
        return isCreateFam;
    }

    public void setCreateFam(boolean createFam) {
        isCreateFam = createFam;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
