/*
 * Success delivers a StudyReadClubActivityBean and failure an int code and message; getFinish
 * takes no arguments and is separate from both.
 */
package com.pridavan.dyzx.interfaces.spreadLove;

import com.pridavan.dyzx.bean.student.study.StudyReadClubActivityBean;

public interface IBizBookClubActivityView {
    void getBizBookClubActivity(StudyReadClubActivityBean bizBookClubActivityBean);

    void getBizBookClubActivityError(int code, String msg);

    void getFinish();
}
