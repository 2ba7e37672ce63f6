/*
 * Collects the callbacks for a growth-record screen: diary list, member detail list, member list,
 * delete and like results, and saving a diary reply. All of these share the single
 * rspDataError(int, String), so an implementer can tell failures apart only by the type and
 * message passed in.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import android.view.View;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;
import com.pridavan.dyzx.bean.student.FamilyRecordBean;
import com.pridavan.dyzx.bean.student.MemberListBean;

public interface IFamilyGrowUpListView {
    void rspDiaryListData(FamilyRecordBean familyRecordBean);
    void rspFamilyPersonDetailListData(FamilyMemberDetailListBean familyMemberDetailListBean);
    void rspMemberLisDatat(MemberListBean memberListBean);
    void delDisposePageData(BaseBean bean,String type);
    /**
     * Besides the result, the caller passes back the View, summaryId and RowsBean, so this
     * callback alone identifies which entry the like belongs to.
     */
    void giveALikeData(BaseBean bean, View view, int summaryId, FamilyRecordBean.DataBean.RowsBean rowsBean);
    void rspDataError(int type,String msg);
    void saveDiaryReplyData(BaseBean baseBean);
}
