/*
 * Dialog callback for a task item's two report choices. Index 1 opens the evaluation report URL
 * and index 2 opens the detailed basic report PDF URL, each through openTestReportPdf with the
 * student name and item id. An empty URL shows "暂无报告" instead, and any other index is ignored.
 */
package com.pridavan.dyzx.activity.student.study;

import android.app.Dialog;
import android.text.TextUtils;

import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.ToastHelper;

class ReportClickListener implements DialogClickListener {
    final LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean val$item;
    final StudyMapHomeFragment this$0;

    ReportClickListener(StudyMapHomeFragment this$0, LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean item) {
        this.this$0 = this$0;
        this.val$item = item;
    }

    @Override
    public void click(int i, Dialog dialog) {
        if (i == 1) {
            // An empty or null URL means no report exists yet, so the user gets a toast instead of
            // an empty viewer.
            if (TextUtils.isEmpty(this.val$item.getEvaluateReportUrl())) {
                ToastHelper.showActivityToast(this.this$0.mInstance, "暂无报告");
                return;
            } else {
                this.this$0.openTestReportPdf(this.val$item.getEvaluateReportUrl(), this.val$item.getPlanStudentName(), this.val$item.getId());
                return;
            }
        }
        // Reached only for indexes other than 1, because the index-1 branch always returns.
        if (i == 2) {
            if (TextUtils.isEmpty(this.val$item.getDetailBasicReportPdfUrl())) {
                ToastHelper.showActivityToast(this.this$0.mInstance, "暂无报告");
            } else {
                this.this$0.openTestReportPdf(this.val$item.getDetailBasicReportPdfUrl(), this.val$item.getPlanStudentName(), this.val$item.getId());
            }
        }
    }
}
