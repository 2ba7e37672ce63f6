/*
 * Success delivers a HomeRecommendBean and failure an int code and message; getRefresh takes no
 * arguments.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.HomeRecommendBean;

public interface IStudentHomeExclusiveView {
    void getExclusive(HomeRecommendBean homeRecommendBean);
    void getExclusiveError(int code, String msg);
    void getRefresh();
}
