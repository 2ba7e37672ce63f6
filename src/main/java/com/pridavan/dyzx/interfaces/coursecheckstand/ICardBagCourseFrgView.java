/*
 * Receives the user's card-bag course list bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.MineCardBagListBean;

public interface ICardBagCourseFrgView {


    void rspCardBagData(MineCardBagListBean mineCardBagListBean);

    void rspDataError(int code, String msg);

}
