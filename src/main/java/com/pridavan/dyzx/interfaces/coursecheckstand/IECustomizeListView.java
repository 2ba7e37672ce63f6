/*
 * Receives the exclusive customisation list bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.study.CustomizeListInforBean;

/** 专属定制列表数据
 */
public interface IECustomizeListView {


    void rspMemberData(CustomizeListInforBean listInforBean);

    void rspMemberDataError(int code, String msg);

}
