/*
 * Delivers either a CourseFollowLikeShareNumBean or an int status and a message to the
 * implementing view.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.mine.CourseFollowLikeShareNumBean;

public interface ICourseFollowLikeShareNumView {
    void getCourseFollowLikeShareNum(CourseFollowLikeShareNumBean bean);
    void getCourseFollowLikeShareNumError(int status, String msg);
}
