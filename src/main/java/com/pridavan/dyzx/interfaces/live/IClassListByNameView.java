/*
 * Callback for a class-list lookup by name, which gets a TeacherClassListBean on success or an int
 * error code and message on failure.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.teacher.TeacherClassListBean;

public interface IClassListByNameView {
    void getClassListByName(TeacherClassListBean classListBean);

    void getClassListByNameError(int errorCode, String errorMsg);
}
