/*
 * Receives the card-bag checkout counter data bean, or an error code and message when loading
 * fails.
 */
package com.pridavan.dyzx.interfaces.cardbagcheckstand;

import com.pridavan.dyzx.bean.student.CardBagCheckstandBean;

/**
 * 学生端 - 卡包 - 收银台接口
 */
public interface ICardBagCashierView {

    void getBaseCardBagCashierData(CardBagCheckstandBean cardBagCheckstandBean);

    void getBaseCardBagCashierError(int code, String msg);
}
