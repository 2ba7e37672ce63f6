/*
 * On success it passes a PresellOrderBean, the same type IBasePayOrderCdPreView receives; on
 * failure it passes a code and message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.camp.PresellOrderBean;

/**
 * 大学夏令营
 **/
public interface IBaseCreateOrderCdPreView {

    void getBaseCreateOrderCdPre(PresellOrderBean createOrderView);

    void getBaseCreateOrderCdPreError(int errorCode, String errorMsg);

}
