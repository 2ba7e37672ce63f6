/*
 * Outcome of the teacher profile update. Success returns a bare BaseBean, not the updated profile
 * data.
 */
package com.pridavan.dyzx.interfaces.teacher;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of TeacherModel.getModifyTeacherInfo (ApiUrls.modifyTeacherInfoUrl): the parsed
 * reply, or the error code and message.
 */
public interface IModifyTeacherInfoView {
    void getModifyTeacherInfoError(int code, String msg);
    void getModifyTeacherInfo(BaseBean baseBean);
}
