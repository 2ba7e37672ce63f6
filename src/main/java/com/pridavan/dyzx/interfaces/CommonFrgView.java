/*
 * Callbacks delivering problem data: a CommonProblemDetailBean arrives through reqUrlGetData or
 * searchListData, a CommonProblemBean list through reqUrlGetListData, and errors as a code plus a
 * message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.CommonProblemBean;
import com.pridavan.dyzx.bean.student.CommonProblemDetailBean;

public interface CommonFrgView {
    void reqUrlGetData(CommonProblemDetailBean commonProblemDetailBean);
    void reqUrlGetListData(CommonProblemBean commonProblemBean);
    void searchListData(CommonProblemDetailBean commonProblemDetailBean);
    void rspDataError(int code, String msg);

}
