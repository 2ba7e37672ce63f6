/*
 * Daidong circle list, parsed into the same CircleListBean as the city circle views. The error
 * code is named errorType here.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.city.CircleListBean;

/**
 * Result callbacks of DaidongCirclerListModel.getAttentionAndCircle: the parsed reply, or the error
 * code and message.
 */
public interface IDaidongCirclerListView {
    void getAttentionAndCircleError(int errorType, String msg);
    void getAttentionAndCircle(CircleListBean circleListBean);
}
