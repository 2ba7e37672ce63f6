/*
 * Returns the record-sending result as a plain BaseBean, despite the parameter's name, or an int
 * type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface IFamilyAddRecordView {
    void sendFarDiaryData(BaseBean familyMemberDetailListBean);
    void rspDataError(int type,String msg);
}
