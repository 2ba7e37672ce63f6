/*
 * Declares the same getWantToWatch and error callback pair as IWantToWatchView, as a separate
 * type.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

public interface IWantToWatchsView {

    void getWantToWatch(BaseBean baseBean);
    void getWantToWatchError(int code, String message);
}
