package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of ShareDialogModel.addShareNum and ShareDialogModel.reqShareNum: the parsed
 * reply, or the error code and message.
 */
public interface IShareDialogView {
    void getShareNumDataError(int code, String message);
    void getShareNumData(BaseBean bean);
}
