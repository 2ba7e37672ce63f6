/*
 * Dialog click handler that, on confirmation, asks MineCollectNewFragment to change the collect
 * state of one course row, passing the schedule id, course id, course type and the row position it
 * was built with.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.bean.student.study.CollectListBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;

class MineCollectRemoveListener implements DialogClickListener {
    final MineCollectNewFragment f;
    final CollectListBean.ListBean bean;
    final int p;

    MineCollectRemoveListener(MineCollectNewFragment fragment, CollectListBean.ListBean listBean, int position) {
        f = fragment;
        bean = listBean;
        p = position;
    }

    @Override
    public void click(int action, Dialog dialog) {
        // Only action 1 triggers the update; any other action leaves the list untouched and the
        // dialog is not touched here.
        if (action == 1) {
            f.updateCollectState(bean.getCourseScheduleId(), bean.getCourseId(), bean.getCourseType(), p);
        }
    }
}
