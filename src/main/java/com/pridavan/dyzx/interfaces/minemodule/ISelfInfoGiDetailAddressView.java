/*
 * Hands either a MyGoodsAddress bean or an int status and a message to the implementing view.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.MyGoodsAddress;

public interface ISelfInfoGiDetailAddressView {
    void getAddressSuccess(MyGoodsAddress bean);
    void getAddressError(int status, String msg);
}
