/*
 * On success it passes a RightOrderBean, and on failure it passes an int error code and a message
 * string.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.camp.RightOrderBean;

/**
 * 会员权益下单
 **/
public interface ICreateBaseMemberRightsOrderView {
    void createBaseMemberRightsOrder(RightOrderBean baseMrOrderDto);

    void createBaseMemberRightsOrderError(int errorCode, String errorMsg);
}
