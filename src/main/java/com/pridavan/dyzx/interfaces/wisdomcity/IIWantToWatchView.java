package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of WisdomCityModel.iWantToWatch (ApiUrls.iWantToWatchUrl): the parsed reply, or
 * the error code and message.
 */
public interface IIWantToWatchView {
    void iWantToWatchError(int code, String msg);
    void iWantToWatch(BaseBean baseBean);
}
