/*
 * Receives the track list, delete and send comment results as BaseBean, and a
 * FamilyTrackNewMsgCountBean. rspListError is the list's own error method, and rspError has no
 * paired success method here.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyTrackListBean;
import com.pridavan.dyzx.bean.student.FamilyTrackNewMsgCountBean;

public interface IFamilyTrackListView {
    void rspListData(FamilyTrackListBean list);

    void delComment(BaseBean bean);

    //评论
    void sendComment(BaseBean bean);

    void rspError(int type,String msg);

    void rspListError(int type,String msg);

    void rspNewMsgCount(FamilyTrackNewMsgCountBean familyTrackNewMsgCountBean);


}
