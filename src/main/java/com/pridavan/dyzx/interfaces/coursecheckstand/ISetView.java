/*
 * Receives user info as a String, logout and set-info results as BaseBean, one shared error
 * method, and an OSS token result.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.city.AliOSSTokenBean;

import java.io.File;

public interface ISetView {
    void getUserInfoData(String userStudentInfo);

    void rspLogoutData(BaseBean data);
    void rspSetUserInfoData(BaseBean bean);
    void rspDataError(int type,String msg);
    /**
     * The head image File and the two int times are passed back with the AliOSSTokenBean, so the
     * implementer has what it needs to continue once the token arrives.
     */
    void rspAlOSSAccessToken(File headImgFile, int startTime, int finishTime, AliOSSTokenBean bean);
}
