/*
 * Receives the member's courses as a CourseOrSchedulesBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;

public interface IMemberCourseListView {
    void rspMemberCourseData(CourseOrSchedulesBean courseOrSchedulesBean);
    void rspMemberCourseDataError(int type,String msg);
}
