/*
 * Callback pair for one activity detail: success delivers a ReadClubActBean, and failure delivers
 * an int code and message.
 */
package com.pridavan.dyzx.interfaces.spreadLove;

import com.pridavan.dyzx.bean.student.ReadClubActBean;

public interface IBizBookClubActivityDetailView {
    void getBizBookClubActivityDetail(ReadClubActBean bizBookClubActivityDetailBean);

    void getBizBookClubActivityDetailError(int code, String msg);
}
