/*
 * Receives a record list as MyEvaluationRecordListBean, or an error code and message when loading
 * fails.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.MyEvaluationRecordListBean;

public interface MyEvaluationFrgView {
    /**
     * 记录
     */
    void EvaluationRecord(MyEvaluationRecordListBean list);

    /**
     * 获取数据失败
     *
     * @param errorCode
     * @param msg
     */
    void rspDataError(int errorCode, String msg);
}
