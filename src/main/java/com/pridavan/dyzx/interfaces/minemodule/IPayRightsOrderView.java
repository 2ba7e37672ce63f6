/*
 * Hands the implementer either a PayRightsOrderBean or an int status and a message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.PayRightsOrderBean;

public interface IPayRightsOrderView {
    void payRightsOrder(PayRightsOrderBean bean);
    void payRightsOrderError(int status, String msg);
}
