/*
 * Lists the chapters of one course row as numbered cells and opens a course page on tap. The
 * chapter list and the owning rowsBean come from the constructor. rowsBean's course type sets the
 * route for every chapter: type "1" (marked offline) opens offline details with the schedule id.
 * Any other type opens course detail with the schedule number, type, schedule id and the tapped
 * chapter's id. Routing is done by RouteNavigator with the adapter's context.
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
import com.pridavan.dyzx.bean.student.study.LearnMoreTaskInforBean;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.mine.LearnMoreCourseChapterItemView;

import java.util.List;

/**
 * @功能: 课程章节
 */
public class LearnMoreCourseChapterAdapter extends BaseQuickAdapter<LearnMoreTaskInforBean.DataBean.RowsBean.ChapterListBean, BaseViewHolder> {
    /**
     * 课程信息
     */
    private LearnMoreTaskInforBean.DataBean.RowsBean rowsBean;

    public LearnMoreCourseChapterAdapter(Context context, @Nullable List<LearnMoreTaskInforBean.DataBean.RowsBean.ChapterListBean> data, LearnMoreTaskInforBean.DataBean.RowsBean rowsBean) {
        // Passes no layout id, because createBaseViewHolder supplies the view.
        super(0, data);
        this.rowsBean = rowsBean;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LearnMoreTaskInforBean.DataBean.RowsBean.ChapterListBean dataBean) {
        LearnMoreCourseChapterItemView moreCourseChapterItemView = (LearnMoreCourseChapterItemView) helper.itemView;
        // The chapter index becomes the label, so index 5 gives "第5节".
        moreCourseChapterItemView.itemTv.setText("第" + dataBean.getChapterIndex() + "节");
        // The tag is reset to hidden on each bind and shown only for completeStatus "1". A reused
        // cell therefore reflects only its current row.
        moreCourseChapterItemView.tagTv.setVisibility(View.GONE);
        if (TextUtils.equals("1", dataBean.getCompleteStatus())) {
            moreCourseChapterItemView.tagTv.setVisibility(View.VISIBLE);
        }
        moreCourseChapterItemView.itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bun = new Bundle();
                String path = "";
                // A null or other course type goes to the else branch, because TextUtils.equals
                // handles null.
                if (TextUtils.equals("1", rowsBean.getCourseType())) {//1.线下
                    bun.putString("id", rowsBean.getScheduleId());
                    path = "/activity/stuofflinedetails";
                } else {
                    bun.putString("title", rowsBean.getScheduleNum());
                    bun.putString("courseType", rowsBean.getCourseType());
                    bun.putString("scheduleId", rowsBean.getScheduleId());
                    // Only the chapter id comes from the tapped row. The rest comes from the
                    // shared rowsBean.
                    bun.putString("chapterId", dataBean.getChapterId());
                    path = "/activity/coursedetail";
                }
                // Both routes go through this one call and differ only in path and bundle.
                RouteNavigator.navigate(getContext(), "0", path, bun, "0");
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int i) {
        return super.createBaseViewHolder(new LearnMoreCourseChapterItemView(this.getContext()));
    }

}
