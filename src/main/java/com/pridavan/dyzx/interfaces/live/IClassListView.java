/*
 * Has the same shape as the by-name callback: the TeacherClassListBean on success, or an int error
 * code and message.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.teacher.TeacherClassListBean;

public interface IClassListView {
        void getClassList(TeacherClassListBean classListBean);

        void getClassListError(int errorCode, String errorMsg);
}
