/*
 * Circle comment list as a CircleCommentBean. A data-free getFinish is declared between the error
 * and success methods.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.city.CircleCommentBean;

/**
 * Result callbacks of WisdomCityModel.getCircleCommentList: the parsed reply, or the error code and
 * message.
 */
public interface ICircleCommentListView {
    void getCircleCommentListError(int code, String msg);
    void getFinish();
    void getCircleCommentList(CircleCommentBean circleCommentBean);
}
