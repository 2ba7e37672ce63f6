/*
 * Receives the getWantToWatch result as a BaseBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

public interface IWantToWatchView {

    void getWantToWatch(BaseBean baseBean);
    void getWantToWatchError(int code, String message);
}
