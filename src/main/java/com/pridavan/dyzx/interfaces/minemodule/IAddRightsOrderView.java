/*
 * On success it passes an AddRightsOrderBean, and on failure it passes an int error code with a
 * message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.AddRightsOrderBean;

public interface IAddRightsOrderView {

    void addRightsOrder(AddRightsOrderBean addRightsOrderView);

    void addRightsOrderError(int errorCode, String errorMsg);
}
