/*
 * Lists the chapters of one course task as numbered "第N节" items, with a status tag shown for some
 * chapters. Every row shares the single itemBean given to the constructor, and its task type
 * decides where a chapter tap leads: an offline-course page, or the course detail page with the
 * tapped chapter's id.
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
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.mine.LearnMoreCourseChapterItemView;

import java.util.List;

/**
 * 课程章节列表adapter
 */
public class ExclusCogTarSyncTaskCourseChapterAdapter extends BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean, BaseViewHolder> {

    /**
     * The parent task that all chapter rows share; its task type and schedule id drive navigation
     * for every chapter.
     */
    private ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean itemBean;

    public ExclusCogTarSyncTaskCourseChapterAdapter(Context context, @Nullable List<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean> data, ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean itemBean) {
        // Layout id 0 is not used, because createBaseViewHolder builds a
        // LearnMoreCourseChapterItemView for each row.
        super(0, data);
        this.itemBean = itemBean;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean item) {

        LearnMoreCourseChapterItemView itemView = (LearnMoreCourseChapterItemView) helper.itemView;

        itemView.itemTv.setText("第" + item.getChapterIndex() + "节");
        // The tag is reset to GONE before the check, so a recycled row does not keep the tag from
        // another chapter.
        itemView.tagTv.setVisibility(View.GONE);
        if (TextUtils.equals("1",item.getIsStatus())){
            itemView.tagTv.setVisibility(View.VISIBLE);
        }

        itemView.itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                Bundle bundle = new Bundle();
                String route = "";
                // Task types map to routes: "6" opens the offline page by schedule id, and "7" and
                // "8" open course detail as courseType "4" and "5".
                if (TextUtils.equals("6",itemBean.getTaskType())){
                    //线下课
                    bundle.putString("id",itemBean.getCourseScheduleId());
                    route = "/activity/stuofflinedetails";
                }else if (TextUtils.equals("7",itemBean.getTaskType()) || TextUtils.equals("8",itemBean.getTaskType())){
                    //研修课和专业课

                    bundle.putString("courseType","5");
                    // courseType is "5" by default and is replaced by "4" only for task type "7".
                    if (itemBean.getTaskType().equals("7")){
                        bundle.putString("courseType","4");
                    }
                    bundle.putString("scheduleId",itemBean.getCourseScheduleId());
                    bundle.putString("chapterId",item.getChapterId());
                    route = "/activity/coursedetail";
                }
                // Task types other than "6", "7" and "8" reach navigate with an empty route and an
                // empty bundle.
                RouteNavigator.navigate(getContext(), "0", route, bundle,"0");
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new LearnMoreCourseChapterItemView(getContext()));
    }
}
