package com.pridavan.dyzx.bean.teacher;

import com.pridavan.dyzx.bean.IsPerfectBean;

/**
 * Reply of TeacherSubAnswerFragment.queryShutUpStatus (ApiUrls.selectSpeakStatusUrl): code and msg
 * come from BaseBean, the payload is under data.
 */
public class ClassMemberShutUpBean extends IsPerfectBean {
}
