/*
 * On success it passes a BaseBean, and on failure it passes an int error code and a message
 * string.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * 全部删除
 **/
public interface IAllMessageDeleteView {
    void deleteAllMessage(BaseBean messageljzxMessageDeleteAllByUserId);

    void deleteAllMessageError(int errorCode, String errorMsg);
}
