/*
 * Posting a circle entry, from either the punch dialog model or the city model, returns an
 * ActionShowSwitchBean, so both flows share one result handler.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;

/**
 * Result callbacks of CustPunchDialogModel.cityCircleReLeaseCircle and
 * WisdomCityModel.cityCircleReLeaseCircle: the parsed reply, or the error code and message.
 */
public interface ICityCircleReLeaseCircleView {
    void cityCircleReLeaseCircleError(int code, String message);
    void cityCircleReLeaseCircle(ActionShowSwitchBean actionShowSwitchBean);
}
