/*
 * On success it passes a SearchAccountPointBean, and on failure it passes an int error code
 * together with its message text.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.student.live.SearchAccountPointBean;

/**
 * 查询用户积分
 **/
public interface ISearchAccountPointView {
    void getSearchAccountPoint(SearchAccountPointBean searchAccountPointBean);

    void getSearchAccountPointError(int errorCode, String errorMsg);
}
