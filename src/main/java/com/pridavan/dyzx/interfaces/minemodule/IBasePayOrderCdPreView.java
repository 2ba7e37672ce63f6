/*
 * It shares PresellOrderBean with the order-creation callback, and on failure it gives an int
 * error code and message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.camp.PresellOrderBean;

/**
 * 获取cdpre大学夏令营数据
 **/
public interface IBasePayOrderCdPreView {
    void getBasePayOrderCdPre(PresellOrderBean CdPreData);

    void getBasePayOrderCdPreError(int errorCode, String errorMsg);
}
