/*
 * Success delivers a StudyReadDetailsMemberBean and failure an int code and message;
 * refreshBookClubMembers is a separate no-argument callback.
 */
package com.pridavan.dyzx.interfaces.spreadLove;

import com.pridavan.dyzx.bean.student.StudyReadDetailsMemberBean;

public interface IBizBookClubMembersView {
    void getBizBookClubMembers(StudyReadDetailsMemberBean bizBookClubMembersBean);

    void getBizBookClubMembersError(int code, String msg);

    void refreshBookClubMembers();
}
