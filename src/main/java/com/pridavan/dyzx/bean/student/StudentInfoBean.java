package com.pridavan.dyzx.bean.student;

/**
 * Reply of ExclusiveCustomMadeModel.getLoginFamMemberData and
 * AddFriendsAndRelativesActivity.queryStudentByPhone: code and msg come from BaseBean, the payload
 * is under data.
 */
public class StudentInfoBean extends AddFarBean {
}
