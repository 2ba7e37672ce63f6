/*
 * Receives BaseBean replies for adding or editing a bank card, with one error callback shared by
 * both.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface IAddBankView {

    /**
     * 提交银行卡数据回调
     */
    void rspSubmitBankData(BaseBean dataBean);

    /**
     * 提交编辑银行卡数据回调
     */
    void rspEditBankCardData(BaseBean dataBean);


    void rspDataError(int code, String msg);
}
