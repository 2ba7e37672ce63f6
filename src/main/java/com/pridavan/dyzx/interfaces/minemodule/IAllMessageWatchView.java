/*
 * On success it passes a BaseBean, and on failure it passes an int error code and its message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * 一键已读
 **/
public interface IAllMessageWatchView {
    void allMessageWatch(BaseBean ljzxMessageSingleRead);

    void allMessageWatchError(int errorCode, String errorMsg);
}
