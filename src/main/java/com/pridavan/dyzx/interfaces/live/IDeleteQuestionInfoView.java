/*
 * On success it passes a BaseBean, and on failure it passes an int error code with its message
 * text.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * 删除提问信息类
 **/
public interface IDeleteQuestionInfoView {

    void getSendQuestionView(BaseBean sendQuestionView);
    void getSendQuestionViewError(int errorCode, String errorMsg);
}
