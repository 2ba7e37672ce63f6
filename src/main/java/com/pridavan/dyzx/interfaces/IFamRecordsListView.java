/*
 * Receives an EvaluaZyjzFamListBean on success, or an int error code and message on failure.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.EvaluaZyjzFamListBean;

public interface IFamRecordsListView {
    void getFamRecordsListSuccess(EvaluaZyjzFamListBean evaluaZyjzFamListBean);

    void getFamRecordsListError(int errorCode, String errorMsg);
}
