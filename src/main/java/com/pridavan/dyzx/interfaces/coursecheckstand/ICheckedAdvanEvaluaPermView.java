/*
 * Receives the rating-permission check for a schedule progress sheet, or an error code and
 * message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.CheckedAdvanEvaluaPerBean;

/** 学生端 - 课程表 - 查询推进单 - 评分权限
 */
public interface ICheckedAdvanEvaluaPermView {


    void rspCaepSuccess(CheckedAdvanEvaluaPerBean caep);

    void rspCaepError(int code, String msg);

}
