/*
 * Shows one task item's chapters as "第N节" labels, with the tag view visible only for chapters
 * whose status is "1". The task item and the initial chapter list are both given to the
 * constructor. Tapping a label routes to the offline detail page for task type "6", or to the
 * course detail page for types "7" and "8". The course detail case also passes the schedule, title
 * and chapter id.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.mine.LearnMoreCourseChapterItemView;

import java.util.List;

public class LearnTaskIssuesCourseChapterNewAdapter extends BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean, BaseViewHolder> {
    /**
     * Set once at construction and read only in the click handler, so every chapter in this
     * adapter navigates with the same task type and schedule id.
     */
    private LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemListBean;


    public LearnTaskIssuesCourseChapterNewAdapter(Context context, @Nullable List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> data, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemListBean) {
        super(0, data);
        this.itemListBean = itemListBean;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean item) {
        LearnMoreCourseChapterItemView itemView = (LearnMoreCourseChapterItemView) helper.itemView;
        // The label is built from the chapter index; for example, index 3 gives "第3节".
        itemView.itemTv.setText("第" + item.getChapterIndex() + "节");
        // Reset first, so a recycled row does not keep the tag from a previous chapter.
        itemView.tagTv.setVisibility(View.GONE);
        if (TextUtils.equals("1", item.getIsStatus())) {
            itemView.tagTv.setVisibility(View.VISIBLE);
        }

        itemView.itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                String path_1 = "";
                // itemListBean is dereferenced without a null check, so it must be non-null by the
                // time a label is tapped.
                if (TextUtils.equals("6", itemListBean.getTaskType())) {
                    path_1 = "/activity/stuofflinedetails";
                    bundle.putString("id", itemListBean.getCourseScheduleId());
                } else if (TextUtils.equals("7", itemListBean.getTaskType()) || TextUtils.equals("8", itemListBean.getTaskType())) {
                    path_1 = "/activity/coursedetail";
                    bundle.putString("title", itemListBean.getScheduleNum());
                    // "5" is the default; the next line replaces it with "4" only for type "7".
                    bundle.putString("courseType", "5");
                    // This runs only after the type matched "7" or "8", so getTaskType() is
                    // non-null here.
                    if (itemListBean.getTaskType().equals("7"))
                        bundle.putString("courseType", "4");
                    bundle.putString("scheduleId", itemListBean.getCourseScheduleId());
                    bundle.putString("chapterId", item.getChapterId());
                }
                // For task types outside "6", "7" and "8", path_1 stays empty and the bundle
                // carries no extras.
                RouteNavigator.navigate(getContext(), "0", path_1, bundle, "0");
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code, which matches the cast to LearnMoreCourseChapterItemView in
        // convert.
        return super.createBaseViewHolder(new LearnMoreCourseChapterItemView(getContext()));
    }
}
