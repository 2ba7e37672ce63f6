/*
 * Receives the cultivation plan list bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.CultivatePlanListBean;

/**
 * 培养计划列表
 */
public interface ICultivatePlanListView {

    void rspDataSuccess(CultivatePlanListBean usiPefBean);
    void rspDataError(int code, String msg);

}
