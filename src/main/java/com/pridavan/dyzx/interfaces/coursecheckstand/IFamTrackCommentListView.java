/*
 * Hands the implementer a FamTracCommentListBean for the comment list, or an int type and message
 * through the error method.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.FamTracCommentListBean;

public interface IFamTrackCommentListView {
    void rspFamTrackCommListData(FamTracCommentListBean bean);
    void rspFamTrackCommListError(int type,String msg);
}
