/*
 * Receives the detail of one exclusive customisation, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.study.CustomizeInforBean;

/** 专属定制详情
 */
public interface IECustomizeInfoView {


    void rspMemberData(CustomizeInforBean topicsInfoBean);

    void rspMemberDataError(int code, String msg);

}
