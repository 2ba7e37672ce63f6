/*
 * Delivers either a HomeBannerNewBean or an int status and a message to the implementer.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.home.HomeBannerNewBean;

public interface ISpecialCourseView {
    void getProfesCouresBanner(HomeBannerNewBean bean);
    void getProfesCouresError(int status, String msg);
}
