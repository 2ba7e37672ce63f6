/*
 * Receives the BaseBean reply confirming a card resale, or an error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface ICardResellSureView {


    void rspResellSureDataSuccess(BaseBean baseBean);

    void rspDataError(int code, String msg);

}
