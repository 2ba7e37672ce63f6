/*
 * Details of one circle post arrive as a CirCleDetailsBean. The mixed-case name is kept as
 * declared.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.city.CirCleDetailsBean;

/**
 * Result callbacks of WisdomCityModel.cityCircleInfo: the parsed reply, or the error code and
 * message.
 */
public interface ICityCircleInfoView {
    void cityCircleInfoError(int code, String msg);
    void cityCircleInfo(CirCleDetailsBean cirCleBean);
}
