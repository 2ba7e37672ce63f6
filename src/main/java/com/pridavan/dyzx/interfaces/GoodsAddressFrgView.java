/*
 * Callbacks for address operations: add, edit and delete each report a BaseBean through their own
 * method. goodsAddressData delivers a MyGoodsAddress, and rspDataError reports failures.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.MyGoodsAddress;

public interface GoodsAddressFrgView {
    void AddAddressViewData(BaseBean baseBean);
    void EditAddressViewData(BaseBean baseBean);
    void DeleteAddressViewData(BaseBean baseBean);
    void goodsAddressData(MyGoodsAddress goodsAddress);
    void rspDataError(int code, String msg);
}
