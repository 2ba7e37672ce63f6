/*
 * Receives the logged-in account list and the family-creation reply, with one error callback
 * shared by both.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.mine.AccountListBean;

public interface ICreateFamilyView {

    void rspLoginUserList(AccountListBean info);

    void rspCreateFamily(BaseBean info);

    void rspError(int code, String msg);

}
