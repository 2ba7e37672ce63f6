/*
 * Offline class homework list. getHomeWorksError matches IHomeWorksView's signature exactly, so a
 * class implementing both shares one error body.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.StudyOffLineClasHwBean;

/**
 * Result callbacks of LearnModel.getOffLineClasHomeWorks (ApiUrls.businessCourseHomeWorksUrl): the
 * parsed reply, or the error code and message.
 */
public interface IOffLineClasHomeWorksView {
    void getHomeWorks(StudyOffLineClasHwBean bean);
    void getHomeWorksError(int code, String message);
}
