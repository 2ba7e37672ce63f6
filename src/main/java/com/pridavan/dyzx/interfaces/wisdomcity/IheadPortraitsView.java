/*
 * Receives head portrait data as a BaseStringBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseStringBean;

public interface IheadPortraitsView {
    void getHeadPortraits(BaseStringBean baseBean);
    void getHeadPortraitsError(int code, String message);
}
