/*
 * Circle post list as a CircleListBean. The error code parameter here is named e.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.city.CircleListBean;

/**
 * Result callbacks of WisdomCityModel.cityCircleList: the parsed reply, or the error code and
 * message.
 */
public interface ICityCircleListView {
    void cityCircleListError(int e, String errorMsg);
    void cityCircleList(CircleListBean bean);
}
