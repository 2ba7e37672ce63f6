/*
 * Receives card resale data as a CardResellBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.CardResellBean;

public interface ICardResellView {


    void rspCardRessellDataSuccess(CardResellBean resellBean);

    void rspDataError(int code, String msg);

}
