/*
 * It uses the same method names as ICollectListView, but rspCollectListData receives a HotListBean
 * instead of a CollectListBean.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.study.HotListBean;

public interface IHotListView {
    void rspCollectListSuccess();

    void rspCollectListError(int errorCode, String errorMsg);

    void rspCollectListData(HotListBean bean);
}
