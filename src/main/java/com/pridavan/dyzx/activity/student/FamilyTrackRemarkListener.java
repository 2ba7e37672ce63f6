/*
 * Dialog callback that posts a comment. When the dialog reports button position 1, the first extra
 * parameter is turned into text and handed, with the row this listener was built for, to
 * FamilyTrackActivity.submitComment.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;

import com.pridavan.dyzx.bean.student.FamilyTrackListBean;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;

class FamilyTrackRemarkListener implements DialogParamClickListener {
    /*评论回调*/
    final FamilyTrackActivity activity;
    final FamilyTrackListBean.DataBean.RowsBean rowsBean;
    FamilyTrackRemarkListener(FamilyTrackActivity activity, FamilyTrackListBean.DataBean.RowsBean rowsBean) {
        this.activity = activity;
        this.rowsBean = rowsBean;
    }

    @Override
    public void click(int position, Dialog dialog, Object... params) {
        // Other positions do nothing. A missing or null first parameter throws inside the try, and
        // the error is only printed, so no comment is sent.
        if (position == 1) {
            try {
                String object = params[0].toString();
                /*评论*/
                activity.submitComment(rowsBean,object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
