/*
 * Receives share-count data as a BaseBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

public interface IUpdateCircleView {

    void getShareNumData(BaseBean baseBean);
    void getShareNumDataError(int code,String message);
}
