/*
 * Receives the selectable recipients for a card resale, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ResellPersonSelectBean;

public interface ICardResellPersonView {


    void rspResellPersonDataSuccess(ResellPersonSelectBean personSelectBean);

    void rspDataError(int code, String msg);

}
