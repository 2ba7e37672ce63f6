/*
 * Receives the result of the schedule's card-issue query, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.CheckedYxfmCardData;

/** 学生端 - 课程表 - 发卡查询
 */
public interface ICheckedYxfmCardView {


    void rspCheckedYxfmCardDataSuccess(CheckedYxfmCardData bean);

    void rspCheckedYxfmCardDataError(int code, String msg);

}
