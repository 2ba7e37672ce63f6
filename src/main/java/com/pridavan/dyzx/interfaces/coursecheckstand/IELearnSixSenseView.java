/*
 * Receives the study plan fit index list, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.study.SixthSenseListBean;

/** 教育学习系统 - 学习计划适配指数
 */
public interface IELearnSixSenseView {


    void rspMemberData(SixthSenseListBean usiPefBean);

    void rspMemberDataError(int code, String msg);

}
