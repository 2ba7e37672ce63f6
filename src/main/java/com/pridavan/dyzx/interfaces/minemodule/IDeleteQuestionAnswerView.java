/*
 * On success it passes a BaseBean with no typed data, and on failure an int error code and
 * message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * 删除回答以及回复
 **/
public interface IDeleteQuestionAnswerView {

    void deleteQuestionAnswer(BaseBean questionDetailsView);

    void deleteQuestionAnswerError(int errorCode, String errorMsg);
}
