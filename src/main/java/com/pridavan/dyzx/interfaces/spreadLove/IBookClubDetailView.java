/*
 * Callback pair: success delivers a ReadClubDetailBean, and failure delivers an int code and
 * message.
 */
package com.pridavan.dyzx.interfaces.spreadLove;

import com.pridavan.dyzx.bean.student.study.ReadClubDetailBean;

public interface IBookClubDetailView {
    void getBookClubDetail(ReadClubDetailBean bookClubDetailBean);

    void getBookClubDetailError(int code, String msg);
}
