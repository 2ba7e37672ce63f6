/*
 * Callbacks for a check-in screen: user info, check-in dates, a sign-in result carried as an
 * AddFamilyInfo, and a SignInfo list each arrive through their own method. A single rspDataError
 * takes an int code and a message for errors.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.CheckinDateBean;
import com.pridavan.dyzx.bean.student.SignInfo;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;

public interface CheckInFrgView {
    void rspUserInfoData(UserInfoBean userInfoBean);
    void rspCheckinDat(CheckinDateBean bean);
    void rspSignInData(AddFamilyInfo addFamilyInfo);
    void rspCheInListData(SignInfo signInfo);
    void rspDataError(int code, String msg);
}
