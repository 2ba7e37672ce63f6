/*
 * The service course homework list arrives as a CourseTaskBean. getHomeWorks overloads the offline
 * view's method, which takes a different bean.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.CourseTaskBean;

/**
 * Result callbacks of LearnModel.getHomeWorks (ApiUrls.serviceCourseHomeWorksUrl): the parsed
 * reply, or the error code and message.
 */
public interface IHomeWorksView {
    void getHomeWorks(CourseTaskBean courseTaskBean);
    void getHomeWorksError(int code, String msg);
}
