/*
 * Callback pair: success delivers a BizCharityDetailBean, and failure delivers an int code and
 * message.
 */
package com.pridavan.dyzx.interfaces.spreadLove;

import com.pridavan.dyzx.bean.BizCharityDetailBean;

public interface IBizCharityDetailView {
    void getBizCharityDetail(BizCharityDetailBean bizCharityDetailBean);

    void getBizCharityDetailError(int code, String msg);
}
