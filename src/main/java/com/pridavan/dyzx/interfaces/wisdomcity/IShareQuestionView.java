package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of ShareDialogModel.reqShareQuestionNum (ApiUrls.shareQuestionUrl): the parsed
 * reply, or the error code and message.
 */
public interface IShareQuestionView {
    void getShareNumDataError(int code, String message);
    void getShareNumData(BaseBean bean);
}
