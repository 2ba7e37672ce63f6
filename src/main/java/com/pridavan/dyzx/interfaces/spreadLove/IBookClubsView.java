/*
 * Success delivers a StudyReadClubBean and failure an int code and message; refreshBookClubs takes
 * no arguments.
 */
package com.pridavan.dyzx.interfaces.spreadLove;

import com.pridavan.dyzx.bean.student.study.StudyReadClubBean;

public interface IBookClubsView {
    void getBookClubsList(StudyReadClubBean bookClubsBean);
    void getBookClubsError(int code, String msg);
    void refreshBookClubs();
}
