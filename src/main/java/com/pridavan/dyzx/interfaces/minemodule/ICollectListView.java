/*
 * Success is split in two: rspCollectListSuccess carries nothing, and rspCollectListData carries
 * the CollectListBean; failures bring a code and message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.study.CollectListBean;

public interface ICollectListView {
    void rspCollectListSuccess();

    void rspCollectListError(int errorCode, String errorMsg);

    void rspCollectListData(CollectListBean bean);
}
