/*
 * Delivers the family member list to the implementing view. Both methods are abstract, so every
 * implementer must also handle the failure path.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ExclCusFamChildListBean;

/**
 * Result callbacks of ExclusiveCustomMadeModel.getFamChildListData
 * (ApiUrls.selectFamilyMemberListUrl): the parsed reply, or the error code and message.
 */
public interface IXyFamChildListDataView {
    void rspDataError(int code, String msg);
    void rspDataSuccess(ExclCusFamChildListBean bean);
}
