/*
 * On success it hands over a BaseStringBean, and on failure it hands over an int error code and a
 * message.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.BaseStringBean;

/**
 * 提交问题类
 **/
public interface ISendQuestionView {

    void getSendQuestionView(BaseStringBean sendQuestionView);

    void getSendQuestionViewError(int errorCode, String errorMsg);
}
