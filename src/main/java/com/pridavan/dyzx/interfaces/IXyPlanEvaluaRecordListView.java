/*
 * Receives a record list request outcome: a XyPlanEvaluaRecordListBean, or an error code and
 * message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.XyPlanEvaluaRecordListBean;

public interface IXyPlanEvaluaRecordListView {
    void getEvaluaRecordListData(XyPlanEvaluaRecordListBean bean);

    void getEvaluaRecordListError(int errorCode, String msg);
}
