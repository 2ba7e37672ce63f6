/*
 * Deleting a student circle post. Both handlers are abstract, so implementers must also decide how
 * to show a failed delete.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of WisdomCityModel.getCityCircleDelCircle (ApiUrls.deleteStudentCircleUrl): the
 * parsed reply, or the error code and message.
 */
public interface ICityCircleDelCircleView {
    void getCityCircleDelCircleError(int errCode, String errMsg);
    void getCityCircleDelCircle(BaseBean bean);
}
