/*
 * On success it passes an ExpertsSubscribeBean, and on failure it passes an int error code with
 * its message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;

/**
 * 专属专家列表
 **/
public interface IGetSubscribeListView {

    void getSubscribeList(ExpertsSubscribeBean expertsSubscribeView);
    void getSubscribeListError(int errorCode, String errorMsg);
}
