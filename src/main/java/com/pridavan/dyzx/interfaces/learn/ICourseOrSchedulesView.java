/*
 * Course or schedule data for the implementing view, with a data-free finish callback.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;

/**
 * Result callbacks of MemberDetailModel.getCourseOrSchedules (ApiUrls.getCourseOrSchedulesUrl): the
 * parsed reply, or the error code and message.
 */
public interface ICourseOrSchedulesView {
    /**
     * The int is named dataType, yet it fills the slot where sibling views pass the error code.
     */
    void getCourseOrScheduleError(int dataType, String errorMsg);
    void getFinish();
    void getCourseOrScheduleData(CourseOrSchedulesBean dataBean);
}
