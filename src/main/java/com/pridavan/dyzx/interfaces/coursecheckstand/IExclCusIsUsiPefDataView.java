/*
 * Receives the user-type check and report lookup results as one bean, or an error code and
 * message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ExclCusIsXyUsiPefBean;

/***
 * 判断是否为星云 用户 和 查询 码岩报告，阿尔法报告
 */
public interface IExclCusIsUsiPefDataView {


    void rspDataSuccess(ExclCusIsXyUsiPefBean usiPefBean);
    void rspDataError(int code, String msg);

}
