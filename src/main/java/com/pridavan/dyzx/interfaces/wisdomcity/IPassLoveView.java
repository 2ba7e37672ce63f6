package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.wisdom.PassLoveBean;

/**
 * Result callbacks of PassLoveModel.getLoveArticleList: the parsed reply, or the error code and
 * message.
 */
public interface IPassLoveView {
    void getLoveArticleListError(int statusCode, String strMsg);
    void getLoveArticleListData(PassLoveBean resultBean);
}
