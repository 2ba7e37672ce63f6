/*
 * Shows a task's chapters as "第N节" labels, and shows the tag view only for chapters whose status
 * is "1". Tapping a label builds a Bundle from the enclosing task held in taskListBean. It then
 * routes to the offline detail page for task type "6", or to the course detail page for types "7"
 * and "8"; only the course detail case also passes the chapter id. While taskListBean is null,
 * taps do nothing.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.mine.LearnMoreCourseChapterItemView;

public class LearnTaskIssuesCourseChapterAdapter extends BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean, BaseViewHolder> {
    /**
     * Supplies the task type and schedule ids for every chapter row; the click handler reads it at
     * tap time, not at bind time.
     */
    private LearnTaskIssuesCourseBean.DataBean.TaskListBean taskListBean;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean item) {
        LearnMoreCourseChapterItemView itemView = (LearnMoreCourseChapterItemView) helper.itemView;
        itemView.itemTv.setText("第" + item.getChapterIndex() + "节");
        // Resetting to GONE before the check keeps a recycled row from still showing the tag of an
        // earlier chapter.
        itemView.tagTv.setVisibility(View.GONE);
        if (TextUtils.equals("1", item.getIsStatus())) {
            itemView.tagTv.setVisibility(View.VISIBLE);
        }


        // A fresh listener on each bind captures this row's item, so the chapter id sent always
        // matches the label tapped.
        itemView.itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskListBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // For any task type other than "6", "7" or "8", navigate is still called, with an
                // empty path and an empty bundle.
                String path_1 = "";
                if (TextUtils.equals("6", taskListBean.getTaskType())) {
                    path_1 = "/activity/stuofflinedetails";
                    bundle.putString("id", taskListBean.getCourseScheduleId());
                } else if (TextUtils.equals("7", taskListBean.getTaskType()) || TextUtils.equals("8", taskListBean.getTaskType())) {
                    path_1 = "/activity/coursedetail";
                    bundle.putString("title", taskListBean.getScheduleNum());
                    // Defaults to "5" and is overwritten for type "7"; for example, type "8" sends
                    // "5" and type "7" sends "4".
                    bundle.putString("courseType", "5");
                    if (taskListBean.getTaskType().equals("7"))
                        bundle.putString("courseType", "4");
                    bundle.putString("scheduleId", taskListBean.getCourseScheduleId());

                    bundle.putString("chapterId", item.getChapterId());
                }
                RouteNavigator.navigate(getContext(), "0", path_1, bundle, "0");
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new LearnMoreCourseChapterItemView(getContext()));
    }

    /**
     * Protected, so the adapter is built only from this package or a subclass.
     */
    protected LearnTaskIssuesCourseChapterAdapter() {
        super(0);
    }
}
