/*
 * Success delivers an OffineCommentsBean and failure goes to getError; getFinish takes no
 * arguments.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

import com.pridavan.dyzx.bean.student.mine.OffineCommentsBean;

public interface ICoursseCommentsNewView {
    void getCoursseCommentsNew(OffineCommentsBean beangetCoursseCommentsNew);

    void getError(int code, String msg);

    void getFinish();
}
