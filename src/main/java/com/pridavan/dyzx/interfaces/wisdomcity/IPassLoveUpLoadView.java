package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of PassLoveModel.reqUpReadNum and HomeRecommModel.reqUpReadNum: the parsed
 * reply, or the error code and message.
 */
public interface IPassLoveUpLoadView {
    void rspDataError(int statusCode, String errorMessage);
    void rspData(BaseBean baseBean);
}
