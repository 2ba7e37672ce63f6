/*
 * Attention-and-circle data arrives as a CircleListBean, the same type that ICityCircleListView
 * and IDaidongCirclerListView receive.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.city.CircleListBean;

/**
 * Result callbacks of WisdomCityModel.getAttentionAndCircle: the parsed reply, or the error code
 * and message.
 */
public interface IAttentionAndCircleView {
    void getAttentionAndCircleError(int errCode, String errMsg);
    void getAttentionAndCircle(CircleListBean bean);
}
