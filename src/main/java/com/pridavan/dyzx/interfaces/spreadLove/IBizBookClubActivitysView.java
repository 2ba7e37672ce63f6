/*
 * Success delivers a ReadClubActivityBean and failure an int code and message; the no-argument
 * getfinish is a third, separate callback.
 */
package com.pridavan.dyzx.interfaces.spreadLove;

import com.pridavan.dyzx.bean.student.study.ReadClubActivityBean;

public interface IBizBookClubActivitysView {
    void getBizBookClubActivitys(ReadClubActivityBean bizBookClubActivityBean);

    void getBizBookClubActivitysError(int code, String msg);

    void getfinish();
}
