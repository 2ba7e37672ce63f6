/*
 * Success hands back a plain BaseBean, and failure hands back an int code and message.
 */
package com.pridavan.dyzx.interfaces.spreadLove;

import com.pridavan.dyzx.bean.BaseBean;

public interface IBizCharityApplyView {
    void getBizCharityApply(BaseBean bizCharityApplyBean);

    void getBizCharityApplyError(int code, String msg);
}
