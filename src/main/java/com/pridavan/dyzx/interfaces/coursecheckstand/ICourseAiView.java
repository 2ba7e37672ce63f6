/*
 * Receives AI assessment result data for a course, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.CourseAiLookDataBean;

/** ai评估结果
 */
public interface ICourseAiView {


    void rspCourseAiLookData(CourseAiLookDataBean lookDataBean);

    void rspDataError(int code, String msg);

}
